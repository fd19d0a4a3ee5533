/*
 * Runs one of two recomposition callbacks, each taking a composer. Each constructor saves its
 * arguments and the changed flags in the shared fields, and i hands them to
 * DepthLogger.composeView for kind 0 or to d0.s_2.c for kind 1. The fields hold different things
 * for each kind, so each branch casts them back in the order its own constructor stored them.
 */
package app.sessions;

public final class DualInvokeLambda extends kotlin.jvm.internal.Lambda implements Bj.e_2 {
    public final int kind;
    public final Object first;
    public final J0.o_2 modifier;
    /**
     * Holds onReset for kind 0 and the provider for kind 1.
     */
    public final kotlin.Function second;
    public final Object third;
    /**
     * Holds update for kind 0 and last for kind 1.
     */
    public final Bj.c_2 fourth;
    public final int changed;

    public DualInvokeLambda(Bj.f_2 factory, J0.o_2 modifier, Bj.c_2 onReset, Bj.c_2 onRelease, Bj.c_2 update, int changed) {
        super(2);
        this.kind = 0;
        this.first = factory;
        this.modifier = modifier;
        this.second = onReset;
        this.third = onRelease;
        this.fourth = update;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    x0.m_2 composer = (x0.m_2) o1;
                    // The lowest bit is set on the saved flags before they pass through x0.d_2.T;
                    // kind 1 does the same with its own flags.
                    int flags = x0.d_2.T(changed | 1);
                    DepthLogger.composeView((Bj.f_2) first, modifier, (Bj.c_2) this.second, (Bj.c_2) third, this.fourth, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    x0.m_2 composer = (x0.m_2) o1;
                    int flags = x0.d_2.T(changed | 1);
                    n0.h_2 last = (n0.h_2) this.fourth;
                    Bj.a_2 provider = (Bj.a_2) this.second;
                    J0.o_2 itemModifier = modifier;
                    d0.s_2.c((d0.h_2) first, provider, itemModifier, (d0.c_2) third, last, composer, flags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Field slots are filled in a different order than in the first constructor: provider goes to
     * second, content to third and last to fourth, which matches the casts in the default branch.
     */
    public DualInvokeLambda(d0.h_2 state, Bj.a_2 provider, J0.o_2 modifier, d0.c_2 content, n0.h_2 last, int changed) {
        super(2);
        this.kind = 1;
        this.first = state;
        this.second = provider;
        this.modifier = modifier;
        this.third = content;
        this.fourth = last;
        this.changed = changed;
    }
}
