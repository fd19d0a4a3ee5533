package graphics;

/** Project class (not a Compose library class): RectangleShape under its shrunk name. */
public final class Shapes {
    public static final geometry.RectShape rectangle = GraphicsHelpers.rectangleShape;

    private Shapes() {
    }
}
