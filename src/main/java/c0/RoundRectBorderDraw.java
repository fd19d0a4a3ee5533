package c0;

/**
 * The draw block of a simple round-rect border (from app.chat.sync.LambdaDispatcher kind 16):
 * fills the whole round rect when fillArea, else strokes it inset by half the stroke width with
 * the corner radius shrunk by that half.
 */
public final class RoundRectBorderDraw implements Bj.c_2 {
    public final boolean fillArea;
    public final Q0.U_2 brush;
    public final long cornerRadius;
    public final float halfStroke;
    public final float strokeWidth;
    public final long topLeft;
    public final long borderSize;
    public final S0.Stroke stroke;

    public RoundRectBorderDraw(boolean fillArea, Q0.U_2 brush, long cornerRadius, float halfStroke, float strokeWidth, long topLeft, long borderSize, S0.Stroke stroke) {
        this.fillArea = fillArea;
        this.brush = brush;
        this.cornerRadius = cornerRadius;
        this.halfStroke = halfStroke;
        this.strokeWidth = strokeWidth;
        this.topLeft = topLeft;
        this.borderSize = borderSize;
        this.stroke = stroke;
    }

    @Override
    public Object a(Object drawScope) {
        float radius = Float.intBitsToFloat((int) (cornerRadius >> 32));
        android.graphics.Canvas canvas = DrawBlocks.canvas(drawScope);
        if (fillArea) {
            long size = ((S0.DrawScope) drawScope).y().o0();
            canvas.drawRoundRect(0.0f, 0.0f, P0.f_2.d(size), P0.f_2.b(size), radius, radius, DrawBlocks.paint(brush, null, null));
        } else if (radius < halfStroke) {
            // Corners smaller than half the stroke: the inside edge is a plain rect.
            float left = Float.intBitsToFloat((int) (topLeft >> 32));
            float top = Float.intBitsToFloat((int) topLeft);
            canvas.drawRect(left, top, left + P0.f_2.d(borderSize), top + P0.f_2.b(borderSize), DrawBlocks.paint(brush, stroke, null));
        } else {
            float left = Float.intBitsToFloat((int) (topLeft >> 32));
            float top = Float.intBitsToFloat((int) topLeft);
            float inset = radius - halfStroke;
            canvas.drawRoundRect(left, top, left + P0.f_2.d(borderSize), top + P0.f_2.b(borderSize), inset, inset, DrawBlocks.paint(brush, stroke, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
