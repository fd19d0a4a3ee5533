package h0;

import app.composebridge.ComposeValues;

/** Project class (not a Compose library class): androidx.compose.foundation.layout.Arrangement under OrderItemScreens' shrunk names. */
public final class h_2 {
    /** Start. */
    public static final a_2 a = new a_2(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart());
    /** Top. */
    public static final a_2 c = new a_2(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop());

    private h_2() {
    }

    /** spacedBy(space dp). */
    public static a_2 g(float spaceDp) {
        return new a_2(ComposeValues.spacedBy(spaceDp));
    }
}
