package m0;

import app.composebridge.ComposeValues;

/** Project class (not a Compose library class): RoundedCornerShape(dp) under its shrunk name. */
public final class e_2 {
    /** CircleShape. */
    public static final d_2 a = new d_2(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

    private e_2() {
    }

    public static d_2 a(float radiusDp) {
        return new d_2(ComposeValues.roundedCornerShape(radiusDp));
    }
}
