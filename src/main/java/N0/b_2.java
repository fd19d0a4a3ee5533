package N0;

/**
 * Project class (shrunk name of Compose's draw modifier node): V is its draw block, called with
 * the N0.c_2 draw scope (app.lambda.DispatchLambda kind 2).
 */
public class b_2 {
    public Bj.c_2 V;

    public b_2(Bj.c_2 onDraw) {
        this.V = onDraw;
    }
}
