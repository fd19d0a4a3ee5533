package P0;

/**
 * A rounded rectangle (Compose's RoundRect, from
 * app.chat.sync.LambdaDispatcher kind 16): a, b, c, d are left, top, right, bottom; e, f, g, h the
 * packed corner radii (x's float bits high, y's low) of the top-left, top-right, bottom-right and
 * bottom-left corners. b() is the width, a() the height.
 */
public final class RoundRect {
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;

    public RoundRect(float left, float top, float right, float bottom, long topLeft, long topRight, long bottomRight, long bottomLeft) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
        this.e = topLeft;
        this.f = topRight;
        this.g = bottomRight;
        this.h = bottomLeft;
    }

    /** The height. */
    public float a() {
        return d - b;
    }

    /** The width. */
    public float b() {
        return c - a;
    }
}
