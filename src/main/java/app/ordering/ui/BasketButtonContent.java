package app.ordering.ui;

import com.torlarel.app.ordering.models.Option;

import java.util.Arrays;

import handlers.OptionClickHandler;

public final class BasketButtonContent implements Bj.f_2 {
    public final Object $totalAmount;
    public final Object $uiState;

    public BasketButtonContent(Object uiState, int kind, Object totalAmount) {
        this.kind = kind;
        this.$uiState = uiState;
        this.$totalAmount = totalAmount;
    }

    @Override
    public final Object h(Object receiverArg, Object composerArg, Object changedArg) {
        Object totalAmount = this.$totalAmount;
        Object uiState = this.$uiState;
        switch (this.kind) {
            case 0:
                J0.o_2 composed = (J0.o_2) receiverArg;
                x0.m_2 composer = (x0.m_2) composerArg;
                ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composed, "$this$composed");
                x0.p_2 composerImpl = (x0.p_2) composer;
                // The Q and p calls must stay paired so the composer's group nesting stays
                // balanced.
                composerImpl.Q(-229113665);
                composerImpl.Q(-1689833157);
                Object remembered = composerImpl.G();
                // The interaction source is made once and then remembered across recompositions,
                // so later calls reuse the same one.
                if (remembered == x0.l_2.a) {
                    remembered = new g0.i_2();
                    composerImpl.a0(remembered);
                }
                g0.i_2 interactionSource = (g0.i_2) remembered;
                composerImpl.p(false);
                // Clicking the option calls the handler with the selection action and the option
                // held by this instance.
                J0.o_2 modifier = androidx.compose.foundation.a_2.c(composed, interactionSource, null, false, null, new OptionClickHandler((OptionSelectAction) uiState, (Option) totalAmount), 28);
                composerImpl.p(false);
                return modifier;
            default:
                h0.J_2 button = (h0.J_2) receiverArg;
                x0.m_2 composer2 = (x0.m_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(button, "$this$Button");
                // Skip drawing when nothing changed and the composer allows skipping
                if ((changed & 0x51) != 16 || !((x0.p_2) composer2).x()) {
                    J0.l_2 modifierCompanion = J0.l_2.b;
                    // Edit mode says "Update", otherwise "Add to", e.g. a total of 3.5 gives "Add
                    // to Basket ($3.50)".
                    String prefix = ((OrderItemUiState) uiState).isEdit ? "Update Basket ($" : "Add to Basket ($";
                    // %.2f uses the default locale, so the decimal separator may differ from a
                    // period.
                    String format = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(((Number) ((x0.O0_2) totalAmount).getValue()).doubleValue())}, 1));
                    u0.Y_2.a(C.w_2.I(prefix, format, ")"), modifierCompanion, 0L, qd.a_2.f(14), null, w1.j.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 199728, 0, 131028);
                    return kotlin.Unit.INSTANCE;
                }
                ((x0.p_2) composer2).L();
                return kotlin.Unit.INSTANCE;
        }
    }

    // 0 builds the clickable option modifier, any other kind draws the basket button label
    public final int kind;
}
