/*
 * Draws a circular, twice-enlarged view of the middle of a bitmap, and lets the user hit-test that
 * circle and drag it by one handle. drawBitmap is the only method that sets radius, centerX,
 * centerY and center, so hitTest and drawHandles reflect the last drawBitmap call. resize keeps
 * the target's aspect by scaling it uniformly about its own centre.
 */
package shapes;

import core.ErrorLogger;

import handles.Handle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import bounds.BoundsRect;

import app.util.GeometryUtils;

/**
 * Circular magnifier. It has no outline, and its geometry is taken from the last drawBitmap
 * call.
 */
public final class Magnifier extends ImageShape {

    public float radius, centerX, centerY;
    public PointF center;

    @Override
    public final Path getOutline(BoundsRect be) {
        return null;
    }

    @Override
    public final void drawCorners(Canvas canvas, PointF c1, PointF c2, PointF c3, PointF c4) {
    }

    @Override
    public final void drawHandles(Canvas canvas, BoundsRect be, Handle[] hh) {
        PointF point = center;
        if (point == null) {
            point = new PointF(be.right, be.bottom);
        }
        // Only the bottom-right handle is shown. It defaults to the bounds corner until
        // drawBitmap has set center, and the handle holds a reference to the center point
        // rather than a copy.
        hh[2].point = point;
        hh[2].color = ErrorLogger.getInstance().primaryColor;
        hh[2].draw(canvas);
    }

    @Override
    public final void resize(BoundsRect reference, BoundsRect target, boolean alt) {
        float deltaWidth = Math.abs(target.width() - reference.width());
        float deltaHeight = Math.abs(target.height() - reference.height());
        // A change under one pixel in both width and height counts as no change, and target is
        // reset to reference.
        if (deltaWidth < 1f && deltaHeight < 1f) target.copyFrom(reference);
        else {
            // Otherwise target is scaled about its centre by the larger reference/target ratio:
            // for reference 100x100 and target 50x80 the ratios are 2 and 1.25, so target becomes
            // 100x160.
            float scaleX = reference.width() / target.width();
            float scaleY = reference.height() / target.height();
            float maxScale = Math.max(scaleX, scaleY);
            Matrix matrix = new Matrix();
            matrix.postScale(maxScale, maxScale, target.centerX(), target.centerY());
            matrix.mapRect(target);
        }
    }

    @Override
    public final boolean hitTest(PointF touch, BoundsRect bRect) {
        // The circle from the last drawBitmap call becomes a Region clipped to its integer bounds,
        // and the touch coordinates are truncated to int before the test.
        Region region = new Region();
        RectF bounds = new RectF();
        Path path = new Path();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        path.computeBounds(bounds, true);
        region.setPath(path, new Region((int) bounds.left, (int) bounds.top,
                (int) bounds.right, (int) bounds.bottom));
        return region.contains((int) touch.x, (int) touch.y);
    }

    @Override
    public final void drawBitmap(Canvas canvas, Bitmap bitmap, float startX, float startY) {
        // Integer division: a 101x80 bitmap gives a radius of min(50, 40) = 40.
        radius = Math.min(bitmap.getWidth()/2, bitmap.getHeight()/2);
        centerX = startX + bitmap.getWidth()/2f;
        centerY = startY + bitmap.getHeight()/2f;
        center = GeometryUtils.pointAt(radius, 45, new PointF(centerX, centerY));
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        // Enlarge to 200 percent and crop the middle back to the original size: a 100x80 bitmap
        // becomes 200x160 and the crop starts at (50, 40), so the central half of the source fills
        // the frame.
        int scaleFactor = 200;
        int dstWidth = srcWidth * scaleFactor / 100;
        int dstHeight = srcHeight * scaleFactor / 100;
        int croppedOffsetX = Math.abs(dstWidth - srcWidth) / 2;
        int croppedOffsetY = Math.abs(dstHeight - srcHeight) / 2;
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, true);
        Bitmap cropped = Bitmap.createBitmap(resized, croppedOffsetX, croppedOffsetY, srcWidth, srcHeight);
        Rect src = new Rect(0, 0, cropped.getWidth(), cropped.getHeight());
        // Grow the frame by 6 pixels on each side, so a 100x80 crop gives a Rect from (-6,-6) to
        // (106,86) and a 112x92 output bitmap.
        src.inset(-6, -6);
        Bitmap dest = Bitmap.createBitmap(src.width(), src.height(), Bitmap.Config.ARGB_8888);
        Canvas dCanvas = new Canvas(dest);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF424242);
        dCanvas.drawARGB(0, 0, 0, 0);
        float cx = src.centerX();
        float cy = src.centerY();
        float radius = Math.min(cx, cy);
        dCanvas.drawCircle(cx, cy, radius, paint);
        // The disc is painted first on a cleared, transparent bitmap. With SRC_IN, the image then
        // keeps only the pixels where the disc is, which masks it to a circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        dCanvas.drawBitmap(cropped, null, src, paint);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        // A 2-pixel black ring just inside the disc's edge frames it, and then the result is drawn
        // at (startX, startY).
        dCanvas.drawCircle(cx, cy, radius-2, paint);
        canvas.drawBitmap(dest, startX, startY, null);
    }

}
