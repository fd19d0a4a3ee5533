package shapes;

import shape.CornerShape;

/** Project class (not a Compose library class): RoundedCornerShape(dp) under its shrunk name. */
public final class RoundedShapes {
    private RoundedShapes() {
    }

    public static CornerShape rounded(float radiusDp) {
        return shape.Shapes.rounded(radiusDp);
    }
}
