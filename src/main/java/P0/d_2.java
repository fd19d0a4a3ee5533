package P0;

/**
 * A rectangle (shrunk name of Compose's Rect, from app.chat.sync.LambdaDispatcher
 * kind 16): a, b, c, d are left, top, right, bottom; c() is the width, b() the height.
 */
public final class d_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public d_2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** The width. */
    public float c() {
        return c - a;
    }

    /** The height. */
    public float b() {
        return d - b;
    }

    /** This rectangle moved by a packed offset (x's float bits high, y's low; see androidx.compose.ui.geometry.OffsetKt.Offset). */
    public d_2 h(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new d_2(a + x, b + y, c + x, d + y);
    }
}
