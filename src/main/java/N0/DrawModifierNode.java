package N0;

/**
 * Project class (Compose's draw modifier node): V is its draw block, called with
 * the N0.ContentDrawScope draw scope (app.lambda.DispatchLambda kind 2).
 */
public class DrawModifierNode {
    public Bj.c_2 V;

    public DrawModifierNode(Bj.c_2 onDraw) {
        this.V = onDraw;
    }
}
