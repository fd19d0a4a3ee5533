package paint;

/** Project class (not a Compose library class): the option cards' background shape (RectangleShape). */
public final class ShapeDefaults {
    public static final geometry.RectShape BACKGROUND_SHAPE = graphics.GraphicsHelpers.rectangleShape;

    private ShapeDefaults() {
    }
}
