package N0;

/**
 * The shadow modifier's element (the project's own element class for Compose's
 * ShadowGraphicsLayerElement, whose colour getters Java cannot call; from
 * app.chat.sync.LambdaDispatcher kind 5, its layer block): b the shape, c whether it clips, d the
 * ambient and e the spot shadow colour (packed Compose colors).
 */
public final class ShadowGraphicsLayerElement {
    public final androidx.compose.ui.graphics.Shape b;
    public final boolean c;
    public final long d;
    public final long e;

    public ShadowGraphicsLayerElement(androidx.compose.ui.graphics.Shape shape, boolean clip, long ambientColor, long spotColor) {
        this.b = shape;
        this.c = clip;
        this.d = ambientColor;
        this.e = spotColor;
    }
}
