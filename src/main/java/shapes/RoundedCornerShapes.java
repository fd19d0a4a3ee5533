package shapes;

import shape.CornerShape;
import shape.Shapes;

/** Project class (not a Compose library class): RoundedCornerShape(dp) and CircleShape under shrunk names. */
public final class RoundedCornerShapes {
    public static final CornerShape circle = Shapes.circle;

    private RoundedCornerShapes() {
    }

    public static CornerShape rounded(float radiusDp) {
        return Shapes.rounded(radiusDp);
    }
}
