package J0;

import androidx.compose.ui.Alignment;

/** Project class (not a Compose library class): androidx.compose.ui.Alignment.Companion's alignments under OrderItemScreens' shrunk names. */
public final class b_2 {
    /** TopStart. */
    public static final g_2 a = new g_2(Alignment.Companion.getTopStart());
    /** Center. */
    public static final g_2 e = new g_2(Alignment.Companion.getCenter());
    /** CenterVertically. */
    public static final f_2 E = new f_2(Alignment.Companion.getCenterVertically());
    /** Top. */
    public static final f_2 H = new f_2(Alignment.Companion.getTop());
    /** Start. */
    public static final e_2 L = new e_2(Alignment.Companion.getStart());
    /** CenterHorizontally. */
    public static final e_2 M = new e_2(Alignment.Companion.getCenterHorizontally());

    private b_2() {
    }
}
