package S0;

/**
 * Stroking a shape (Compose's Stroke, from app.chat.sync.LambdaDispatcher
 * kind 16): a the width, b the miter limit, c the cap (0 butt, 1 round, 2 square), d the join
 * (0 miter, 1 round, 2 bevel). The five-argument constructor takes Compose's defaults mask: bit 2
 * keeps the default miter 4, bit 4 the butt cap, bit 8 the miter join (bit 16, the path effect, has
 * no field here).
 */
public final class Stroke extends DrawStyle {
    public final float a;
    public final float b;
    public final int c;
    public final int d;

    public Stroke(float width, float miter, int cap, int join, int defaults) {
        this.a = width;
        this.b = (defaults & 2) != 0 ? 4.0f : miter;
        this.c = (defaults & 4) != 0 ? 0 : cap;
        this.d = (defaults & 8) != 0 ? 0 : join;
    }
}
