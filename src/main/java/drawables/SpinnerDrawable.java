/*
 * Draws the survey's back icon as one stroked path: a left-pointing arrow, or a cross when the
 * arrow type is CLOSE, placed in the middle half of the bounds. The colour and the stroke width
 * are fixed at construction. setArrowType, setAlpha and setColorFilter invalidate the drawable
 * themselves. Setting mirrored does not, so a redraw must be asked for after changing it.
 */
package drawables;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The survey's back icon: a stroked arrow (or a cross) in one colour, drawn mirrored for
 * right-to-left layouts (mirrored; call invalidateSelf after changing it).
 */
public final class SpinnerDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int size;
    public boolean mirrored;
    private ArrowType arrowType = ArrowType.ARROW;

    public SpinnerDrawable(Context context, int color, StrokeWidth strokeWidth) {
        float density = context.getResources().getDisplayMetrics().density;
        this.paint.setColor(color);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width is converted from dp to pixels: REGULAR (2dp) at density 3.0 gives 6px.
        this.paint.setStrokeWidth(strokeWidth.dp * density);
        // The intrinsic size is 24dp square, rounded to pixels; at density 2.0 that is 48.
        this.size = Math.round(24 * density);
    }

    public void setArrowType(ArrowType arrowType) {
        this.arrowType = arrowType;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float w = bounds.width();
        float h = bounds.height();
        // The shape uses the middle half of the bounds: for 48x48 bounds at the origin, left and
        // top are 12, right and bottom are 36.
        float left = bounds.left + w * 0.25f;
        float right = bounds.left + w * 0.75f;
        float top = bounds.top + h * 0.25f;
        float bottom = bounds.top + h * 0.75f;
        float midY = bounds.top + h / 2f;
        // The path field is reused on every draw, so it is cleared before the new shape is built.
        this.path.reset();
        if (this.arrowType == ArrowType.CLOSE) {
            this.path.moveTo(left, top);
            this.path.lineTo(right, bottom);
            this.path.moveTo(right, top);
            this.path.lineTo(left, bottom);
        } else {
            // The arrow is a shaft along the centre line from right to left, then a chevron from
            // the top middle to the left tip and down to the bottom middle.
            this.path.moveTo(right, midY);
            this.path.lineTo(left, midY);
            this.path.moveTo(bounds.left + w / 2f, top);
            this.path.lineTo(left, midY);
            this.path.lineTo(bounds.left + w / 2f, bottom);
        }
        // Save and restore keep the mirror flip from carrying over to later drawing on the same
        // canvas.
        int saved = canvas.save();
        if (this.mirrored) {
            // The flip is around the bounds' centre, so the mirrored icon stays in the same place.
            canvas.scale(-1f, 1f, bounds.exactCenterX(), bounds.exactCenterY());
        }
        canvas.drawPath(this.path, this.paint);
        canvas.restoreToCount(saved);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Only the strokes are painted, so the rest of the bounds stays transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
