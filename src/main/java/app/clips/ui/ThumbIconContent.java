package app.clips.ui;

import app.ordering.ui.OrderItemUiState;

import u0.Y_2;

import x0.W_2;

import app.util.a0_2;

/**
 * Kinds 0 and 1 draw the thumbs-up icon from a boolean state; any other kind shows a value of the state as text.
 */
public final class ThumbIconContent implements Bj.e_2 {

    public final int kind;
    public final W_2 state;

    public ThumbIconContent(W_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kinds 0 and 1 are identical and expect state to hold a Boolean; the default kind expects an
     * OrderItemUiState. A state of the other type throws ClassCastException.
     */
    @Override
    public final Object i(Object o, Object o2) {
        switch (kind) {
            case 0: {
                x0.m_2 composer = (x0.m_2) o;
                int changed = ((Number) o2).intValue();
                // The changed mask 0xb equal to 2 means no inputs changed, so an idle composer may
                // skip the whole body.
                if ((changed & 0xb) == 2 && ((x0.p_2) composer).x()) {
                    ((x0.p_2) composer).L();
                } else {
                    J0.l_2 companion = J0.l_2.b;
                    // True selects the first drawable and false the second, so the icon follows
                    // the boolean state.
                    int iconId = ((Boolean) state.getValue()).booleanValue() ? 2131231206 : 2131231205;
                    V0.b_2 icon = a0_2.a(composer, iconId);
                    String contentDescription = "ThumbUp";
                    u0.C_2.a(icon, contentDescription, androidx.compose.foundation.layout.c_2.f(companion, 32), 0L, composer, 440, 8);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                x0.m_2 composer = (x0.m_2) o;
                int changed = ((Number) o2).intValue();
                if ((changed & 0xb) == 2 && ((x0.p_2) composer).x()) {
                    ((x0.p_2) composer).L();
                } else {
                    J0.l_2 companion = J0.l_2.b;
                    int iconId = ((Boolean) state.getValue()).booleanValue() ? 2131231206 : 2131231205;
                    V0.b_2 icon = a0_2.a(composer, iconId);
                    String contentDescription = "ThumbUp";
                    u0.C_2.a(icon, contentDescription, androidx.compose.foundation.layout.c_2.f(companion, 32), 0L, composer, 440, 8);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                x0.m_2 composer = (x0.m_2) o;
                int changed = ((Number) o2).intValue();
                if ((changed & 0xb) == 2 && ((x0.p_2) composer).x()) {
                    ((x0.p_2) composer).L();
                } else {
                    // displayValue goes through String.valueOf, so a null value shows as "null".
                    String indexStr = String.valueOf(((OrderItemUiState) state.getValue()).displayValue);
                    Y_2.a(
                        indexStr, null, 0L, 0L,
                        null, null, null, 0L,
                        null, null, 0L, 0, false,
                        0, 0, null, null, composer, 0, 0, 131070
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
