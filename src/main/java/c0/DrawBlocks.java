package c0;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Shared drawing steps of the border draw blocks (c0.ContentOnlyBorderDraw, c0.CachedPathBorderDraw, c0.RoundRectBorderDraw, a0.RectBorderDraw, G1.b_2): the
 * android canvas a draw scope (S0.d_2) draws on, and the paint of a solid-colour brush (Q0.U_2)
 * with an optional stroke style (S0.g_2) and colour filter (Q0.m_2).
 */
public final class DrawBlocks {
    private DrawBlocks() {
    }

    public static Canvas canvas(Object drawScope) {
        return ((S0.d_2) drawScope).y().g0().a;
    }

    public static Paint paint(Q0.U_2 brush, S0.c_2 style, Q0.m_2 colorFilter) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (brush != null) {
            paint.setColor(Q0.p_2.z(brush.e));
        }
        if (style instanceof S0.g_2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(((S0.g_2) style).a);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.a);
        }
        return paint;
    }
}
