package S0;

/**
 * What a canvas draw scope draws with (Compose's CanvasDrawScope.DrawParams,
 * from app.chat.sync.LambdaDispatcher kind 16): a the density, b the layout direction,
 * c the canvas, d the packed size (see P0.f_2).
 */
public final class DrawParams {
    public D1.b_2 a;
    public androidx.compose.ui.unit.LayoutDirection b;
    public Q0.AndroidCanvas c;
    public long d;
}
