package S0;

/**
 * A draw scope over a canvas (Compose's CanvasDrawScope; from
 * app.chat.sync.LambdaDispatcher kind 16 and app.tasks2.LambdaTask kind 5): a holds what it draws
 * with (density, layout direction, canvas, size), b is its draw context, whose transform (oc.b_2)
 * moves and scales that canvas; M() is the centre of the draw size.
 */
public final class CanvasDrawScope implements DrawScope, D1.b_2 {
    public final DrawParams a = new DrawParams();
    public final ee.a_2 b = new ee.a_2(a);

    @Override
    public ee.a_2 y() {
        return b;
    }

    /** The packed draw size (see P0.f_2). */
    public long e() {
        return a.d;
    }

    public androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return a.b;
    }

    @Override
    public float c() {
        return a.a == null ? 1.0f : a.a.c();
    }

    /** The centre of the draw size, packed as an offset. */
    public long M() {
        return androidx.compose.ui.geometry.OffsetKt.Offset(P0.f_2.d(e()) / 2.0f, P0.f_2.b(e()) / 2.0f);
    }
}
