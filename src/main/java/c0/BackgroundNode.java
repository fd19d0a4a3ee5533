package c0;

/**
 * A background modifier node (like Compose's BackgroundNode; from
 * app.tasks2.LambdaTask kind 5, which builds its outline): W is the background's shape.
 */
public final class BackgroundNode {
    public Q0.OutlineShape W;

    public BackgroundNode(Q0.OutlineShape shape) {
        this.W = shape;
    }
}
