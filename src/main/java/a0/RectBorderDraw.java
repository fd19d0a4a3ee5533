package a0;

/**
 * The draw block of a rectangle border (from app.chat.sync.LambdaDispatcher kind 16): draws the
 * rect at topLeft of the given size with the brush, filled or stroked by style (kind 1).
 */
public final class RectBorderDraw implements Bj.c_2 {
    public final Q0.U_2 brush;
    public final long topLeft;
    public final long size;
    public final S0.DrawStyle style;
    public final int kind;

    public RectBorderDraw(Q0.U_2 brush, long topLeft, long size, S0.DrawStyle style, int kind) {
        this.brush = brush;
        this.topLeft = topLeft;
        this.size = size;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object a(Object drawScope) {
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) topLeft);
        c0.DrawBlocks.canvas(drawScope).drawRect(left, top, left + P0.f_2.d(size), top + P0.f_2.b(size), c0.DrawBlocks.paint(brush, style, null));
        return kotlin.Unit.INSTANCE;
    }
}
