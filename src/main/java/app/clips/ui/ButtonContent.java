package app.clips.ui;

import com.torlarel.app.clips.models.ImageData;
import com.torlarel.app.clips.models.VideoData;
import com.torlarel.app.ordering.models.FooterButton;

import u0.Y_2;

import x0.a0_2;

/**
 * The `data` field holds the value rendered by the selected `kind`.
 */
public final class ButtonContent implements Bj.f_2 {

    public final int kind;
    public final Object data;

    public ButtonContent(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Kind picks both the cast of data and the layout: 0 is ImageData route text, 1 is a tinted
     * badge for AnimatedVisibility, 2 is VideoData route text, and any other kind is a
     * FooterButton title. Passing data of the wrong type throws ClassCastException.
     */
    @Override
    public final Object h(Object o, Object o2, Object o3) {
        switch (kind) {
            case 0: {
                h0.J_2 rowScope = (h0.J_2) o;
                x0.m_2 composer = (x0.m_2) o2;
                int changed = ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                // Masking with 0x51 equal to 16 means the parameters are unchanged; if the
                // composer can also skip, the body is skipped instead of being recomposed.
                if ((changed & 0x51) == 16 && ((x0.p_2) composer).x()) {
                    ((x0.p_2) composer).L();
                } else {
                    // String.valueOf turns a null route into the text "null" instead of throwing.
                    String route = String.valueOf(((ImageData) data).getRouteCopy());
                    J0.l_2 companion = J0.l_2.b;
                    long fontSize = qd.a_2.f(14);
                    w1.j fontWeight = w1.j.d;
                    Y_2.a(
                        route, companion, 0L, fontSize,
                        null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 199728, 0, 131028
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                a0.j visibilityScope = (a0.j) o;
                x0.m_2 composer = (x0.m_2) o2;
                ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");

                V0.b_2 badge = x6.a0_2.a(composer, ((a0_2) data).j());
                // White with alpha 0.9 is used as the tint colour.
                long tint = Q0.u_2.b(Q0.u_2.c, 0.9F);
                J0.l_2 companion = J0.l_2.b;

                // Badge size is 100 on each side of the square modifier.
                u0.C_2.a(badge, null, androidx.compose.foundation.layout.c_2.f(companion, 100), tint, composer, 3512, 0);

                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                h0.J_2 rowScope = (h0.J_2) o;
                x0.m_2 composer = (x0.m_2) o2;
                int changed = ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x51) == 16 && ((x0.p_2) composer).x()) {
                    ((x0.p_2) composer).L();
                } else {
                    String route = String.valueOf(((VideoData) data).getRouteCopy());
                    J0.l_2 companion = J0.l_2.b;
                    long fontSize = qd.a_2.f(14);
                    w1.j fontWeight = w1.j.d;
                    Y_2.a(
                        route, companion, 0L, fontSize,
                        null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 199728, 0, 131028
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                h0.J_2 rowScope = (h0.J_2) o;
                x0.m_2 composer = (x0.m_2) o2;
                int changed = ((Number) o3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x51) == 16 && ((x0.p_2) composer).x()) {
                    ((x0.p_2) composer).L();
                } else {
                    // Unlike the route branches, getTitle is passed as it is, so a null title
                    // reaches the text call unconverted.
                    String title = ((FooterButton) data).getTitle();
                    J0.l_2 companion = J0.l_2.b;
                    long fontSize = qd.a_2.f(14);
                    w1.j fontWeight = w1.j.d;
                    Y_2.a(
                        title, companion, 0L, fontSize,
                        null, fontWeight, null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        null, null, composer, 199728, 0, 131028
                    );
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
