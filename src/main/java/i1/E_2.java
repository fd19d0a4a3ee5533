package i1;

/**
 * A layout node's draw scope (shrunk name of Compose's LayoutNodeDrawScope; from
 * app.tasks2.LambdaTask kind 5): a is the canvas draw scope it draws through; it is the density
 * and the layout direction of that scope.
 */
public final class E_2 implements D1.b_2, S0.DrawScope {
    public final S0.CanvasDrawScope a;

    public E_2(S0.CanvasDrawScope canvasDrawScope) {
        this.a = canvasDrawScope;
    }

    public androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return a.getLayoutDirection();
    }

    @Override
    public float c() {
        return a.c();
    }

    @Override
    public ee.a_2 y() {
        return a.b;
    }
}
