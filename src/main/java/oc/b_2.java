package oc;

/**
 * A draw context's transform (shrunk name of Compose's DrawTransform as CanvasDrawScope makes it;
 * from app.chat.sync.LambdaDispatcher kinds 11 and 16): b is the draw context it moves the canvas
 * of; I(dx, dy) translates, H(scaleX, scaleY, pivot) scales about a packed pivot offset.
 */
public final class b_2 {
    public final Object b;

    public b_2(ee.a_2 drawContext) {
        this.b = drawContext;
    }

    public void I(float left, float top) {
        ((ee.a_2) b).g0().a.translate(left, top);
    }

    public void H(float scaleX, float scaleY, long pivot) {
        float x = Float.intBitsToFloat((int) (pivot >> 32));
        float y = Float.intBitsToFloat((int) pivot);
        ((ee.a_2) b).g0().a.scale(scaleX, scaleY, x, y);
    }
}
