package c0;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Shared drawing steps of the border draw blocks (c0.ContentOnlyBorderDraw, c0.CachedPathBorderDraw, c0.RoundRectBorderDraw, a0.RectBorderDraw, G1.b_2): the
 * android canvas a draw scope (S0.DrawScope) draws on, and the paint of a solid-colour brush (Q0.U_2)
 * with an optional stroke style (S0.Stroke) and colour filter (Q0.BlendModeColorFilter).
 */
public final class DrawBlocks {
    private DrawBlocks() {
    }

    public static Canvas canvas(Object drawScope) {
        return ((S0.DrawScope) drawScope).y().g0().a;
    }

    public static Paint paint(Q0.U_2 brush, S0.DrawStyle style, Q0.BlendModeColorFilter colorFilter) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            paint.setColor(Q0.p_2.z(brush.e));
        }
        if (style instanceof S0.Stroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((S0.Stroke) style).a);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.a);
        }
        return paint;
    }
}
