/*
 * Holds the arguments of a text-field composable call so it can be re-run with a composer later.
 * When b is 0 it replays j.a, and when b is 1 it replays U_2.c, each with its own argument order.
 */
package n0;

public final class i_2 extends kotlin.jvm.internal.Lambda implements Bj.e_2 {
    /**
     * Kind chosen by the constructor: 0 for the X_2 layout form, 1 for the x1.ImeOptions form.
     */
    public final int b;
    public final x1.x_2 c;
    public final Bj.c_2 d;
    public final J0.o_2 e;
    public final r1.J_2 f;
    public final w7.s_2 g;
    public final Bj.c_2 h;
    public final g0.i_2 D;
    public final Q0.p_2 E;
    public final boolean H;
    public final int I;
    public final int L;
    /**
     * Either an X_2 or an x1.ImeOptions, depending on b; i casts it back to the type its kind
     * expects.
     */
    public final Object Z;
    public final W_2 M;
    public final boolean Q;
    public final boolean V;
    public final Bj.f_2 W;
    /**
     * X and Y are not passed on as given: i turns them into the two trailing int arguments through
     * x0.d_2.T, with bit 1 set on X first.
     */
    public final int X;
    public final int Y;

    /**
     * Kind 0 constructor; every argument is stored as it comes, with the layout in Z.
     */
    public i_2(x1.x_2 editCommand, Bj.c_2 onCommit, J0.o_2 state, boolean singleLine, boolean enabled,
            r1.J_2 focusManager, X_2 layout, W_2 visualTransformation, boolean readOnly, int minLines, int maxLines,
            w7.s_2 scope, Bj.c_2 onEvent, g0.i_2 clipboard, Q0.p_2 textStyle, Bj.f_2 onSubmit, int imeAction,
            int keyboardType) {
        super(2);
        this.b = 0;
        this.c = editCommand;
        this.d = onCommit;
        this.e = state;
        this.H = singleLine;
        this.Q = enabled;
        this.f = focusManager;
        this.Z = layout;
        this.M = visualTransformation;
        this.V = readOnly;
        this.I = minLines;
        this.L = maxLines;
        this.g = scope;
        this.h = onEvent;
        this.D = clipboard;
        this.E = textStyle;
        this.W = onSubmit;
        this.X = imeAction;
        this.Y = keyboardType;
    }

    /**
     * Kind 1 constructor, taking the same values in another order and storing the ImeOptions in Z;
     * super(2) gives the lambda an arity of two.
     */
    public i_2(x1.x_2 editCommand, Bj.c_2 onCommit, J0.o_2 state, r1.J_2 focusManager, w7.s_2 scope,
            Bj.c_2 onEvent, g0.i_2 clipboard, Q0.p_2 textStyle, boolean singleLine, int minLines, int maxLines,
            x1.ImeOptions layout, W_2 visualTransformation, boolean enabled, boolean readOnly, Bj.f_2 onSubmit,
            int imeAction, int keyboardType) {
        super(2);
        this.b = 1;
        this.c = editCommand;
        this.d = onCommit;
        this.e = state;
        this.f = focusManager;
        this.g = scope;
        this.h = onEvent;
        this.D = clipboard;
        this.E = textStyle;
        this.H = singleLine;
        this.I = minLines;
        this.L = maxLines;
        this.Z = layout;
        this.M = visualTransformation;
        this.Q = enabled;
        this.V = readOnly;
        this.W = onSubmit;
        this.X = imeAction;
        this.Y = keyboardType;
    }

    /**
     * The second argument is unboxed but not used; both branches make a single call with the
     * stored values and the composer, then return Unit.
     */
    @Override
    public final Object i(Object composerObj, Object changed) {
        int kind = this.b;
        x0.m_2 composer = (x0.m_2) composerObj;
        switch (kind) {
            case 0: {
                ((Number) changed).intValue();
                // With X = 0, X | 1 is 1, so the first value passed through T always has its
                // lowest bit set.
                int firstFlags = x0.d_2.T(this.X | 1);
                int secondFlags = x0.d_2.T(this.Y);
                Bj.c_2 onEvent = this.h;
                g0.i_2 clipboard = this.D;
                j.a(this.c, this.d, this.e, this.H, this.Q, this.f, (X_2) this.Z, this.M, this.V, this.I, this.L,
                        this.g, onEvent, clipboard, this.E, this.W, composer, firstFlags, secondFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((Number) changed).intValue();
                int firstFlags = x0.d_2.T(this.X | 1);
                int secondFlags = x0.d_2.T(this.Y);
                W_2 visualTransformation = this.M;
                boolean enabled = this.Q;
                U_2.c(this.c, this.d, this.e, this.f, this.g, this.h, this.D, this.E, this.H, this.I, this.L,
                        (x1.ImeOptions) this.Z, visualTransformation, enabled, this.V, this.W, composer, firstFlags, secondFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
