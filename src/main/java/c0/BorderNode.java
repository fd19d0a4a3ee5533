package c0;

/**
 * A border modifier node (like Compose's BorderModifierNode; from
 * app.chat.sync.LambdaDispatcher kind 16, its draw-cache block): W the border width in dp, X its
 * brush, Y its shape, V the cache of what a generic (path) border is drawn with.
 */
public final class BorderNode {
    public float W;
    public Q0.U_2 X;
    public Q0.OutlineShape Y;
    public p_2 V;

    public BorderNode(float width, Q0.U_2 brush, Q0.OutlineShape shape) {
        this.W = width;
        this.X = brush;
        this.Y = shape;
    }
}
