package shape;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import app.composebridge.ComposeValues;

/** Project class (not a Compose library class): RoundedCornerShape(dp) and CircleShape under shrunk names. */
public final class Shapes {
    public static final CornerShape circle = new CornerShape(RoundedCornerShapeKt.getCircleShape());

    private Shapes() {
    }

    public static CornerShape rounded(float radiusDp) {
        return new CornerShape(ComposeValues.roundedCornerShape(radiusDp));
    }
}
