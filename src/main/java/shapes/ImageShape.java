/*
 * Base class for bitmap shapes, created with colour -65536 and stroke width 0. drawTo crops the
 * part of the bitmap that lies under the rect and passes the crop to the subclass's drawBitmap.
 * hitTest accepts points in the rect grown by 20 plus the stroke width on every side.
 */
package shapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import bounds.BoundsRect;

public abstract class ImageShape extends BaseShape {
    public Bitmap bitmap;

    public ImageShape() {
        super(-65536, 0.0f);
    }

    public abstract void drawBitmap(Canvas canvas, Bitmap bitmap, float f, float f2);

    @Override
    public boolean hitTest(PointF pointF, BoundsRect boundsRect) {
        float strokeWidth = paint.getStrokeWidth();
        RectF rectF = new RectF(boundsRect);
        // A negative inset enlarges the rect. With stroke width 0, a 100 by 50 rect becomes 140 by
        // 90.
        float f = -(20.0f + strokeWidth);
        rectF.inset(f, f);
        // The touch coordinates are truncated to ints before the containment check.
        return rectF.contains((int) pointF.x, (int) pointF.y);
    }

    @Override
    public final void translate(BoundsRect targetRect, BoundsRect sourceRect, int i, int i2) {
        targetRect.left = sourceRect.left + i;
        targetRect.top = sourceRect.top + i2;
        targetRect.right = sourceRect.right + i;
        targetRect.bottom = sourceRect.bottom + i2;
    }

    @Override
    public final void drawTo(Canvas canvas, BoundsRect rect, BoundsRect boundsRect) {
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            float f = rect.left;
            float f2 = rect.top;
            float width = rect.width();
            float height = rect.height();
            // Clamps the crop to the bitmap. Example: left -30 with width 100 becomes left 0 with
            // width 70. The next checks trim any overhang past the right or bottom edge.
            if (f < 0.0f) {
                width += f;
                f = 0.0f;
            }
            if (f2 < 0.0f) {
                height += f2;
                f2 = 0.0f;
            }
            if (f + width > bitmap.getWidth()) {
                width = bitmap.getWidth() - f;
            }
            if (f2 + height > bitmap.getHeight()) {
                height = bitmap.getHeight() - f2;
            }
            // Skips drawing when the rect lies entirely outside the bitmap, since createBitmap
            // would fail for a zero or negative size.
            if (width > 0.0f && height > 0.0f) {
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, (int) f, (int) f2, (int) width, (int) height);
                // When the rect starts left of or above zero, the crop is aligned to the rect's
                // right or bottom edge so it stays where it appears. Example: left -30, right 70,
                // crop width 70 draws at x 0.
                drawBitmap(canvas, createBitmap, rect.left < 0.0f ? rect.right - createBitmap.getWidth() : rect.left, rect.top < 0.0f ? rect.bottom - createBitmap.getHeight() : rect.top);
            }
        }
    }
}
