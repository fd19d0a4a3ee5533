/*
 * A replacement span that measures and draws its covered text with the given paint; getSize
 * reserves the text's measured width, and draw paints that text at baseline y.
 */
package emoji;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** A span drawing one emoji from the emoji font in place of its text. */
public class ImageSpanHolder extends ReplacementSpan {
    public final TagClickListener metadata;

    public ImageSpanHolder(TagClickListener metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Rounding up keeps the reserved width from falling short of the drawn text; for example,
        // a measured 12.3 px reserves 13 px.
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
