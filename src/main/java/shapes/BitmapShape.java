/*
 * Shows a bitmap as an editable shape. A non-null bitmap is passed through IconLoadCallback.load
 * with the context and the shape starts selected. It draws a dim frame through the corner points
 * and four corner handles in the primary colour from ErrorLogger. It has no outline path, and
 * resizing keeps the source rect. drawBitmap draws the crop handed over by ImageShape.drawTo at
 * its position, unscaled.
 */
package shapes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import bounds.BoundsRect;

import core.ErrorLogger;

import app.util.GeometryUtils;

import handles.Handle;

import icons.IconLoadCallback;

public final class BitmapShape extends ImageShape {
    public final Context context;

    public BitmapShape(Bitmap _bitmap, Context context) {
        this.context = context;
        // With a null bitmap, the bitmap field stays unset and the shape is not selected, so the
        // inherited drawTo draws nothing.
        if (_bitmap != null) {
            Bitmap load = IconLoadCallback.load(_bitmap, context);
            this.bitmap = load;
            this.selected = true;
        }
    }

    @Override
    public final void drawCorners(Canvas canvas, PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4) {
        Paint paint = dimPaint;
        // Joins the corners as 1-2, 1-4, 2-3 and 3-4, which closes the frame when the corners are
        // given in order around the rectangle.
        GeometryUtils.drawLine(canvas, pointF, pointF2, paint);
        GeometryUtils.drawLine(canvas, pointF, pointF4, paint);
        GeometryUtils.drawLine(canvas, pointF2, pointF3, paint);
        GeometryUtils.drawLine(canvas, pointF3, pointF4, paint);
    }

    @Override
    public final void drawHandles(Canvas canvas, BoundsRect boundsRect, Handle[] handles) {
        // Handle points run top-left, top-right, bottom-right, bottom-left. The loop runs over
        // handles.length, so the array may hold at most four handles.
        PointF[] pointFArr = {new PointF(boundsRect.left, boundsRect.top), new PointF(boundsRect.right, boundsRect.top), new PointF(boundsRect.right, boundsRect.bottom), new PointF(boundsRect.left, boundsRect.bottom)};
        int length = handles.length;
        for (int i = 0; i < length; i++) {
            Handle handle = handles[i];
            handle.point = pointFArr[i];
            handle.color = ErrorLogger.getInstance().primaryColor;
            handles[i].draw(canvas);
        }
    }

    @Override
    public final Path getOutline(BoundsRect rect) {
        return null;
    }

    @Override
    public final void resize(BoundsRect sourceRect, BoundsRect targetRect, boolean z) {
        // The target simply takes the source bounds, so the image keeps its size.
        targetRect.set(sourceRect);
    }

    @Override
    public final void drawBitmap(Canvas canvas, Bitmap bitmap, float f, float f2) {
        // A null paint draws the bitmap with default settings.
        canvas.drawBitmap(bitmap, f, f2, null);
    }
}
