/*
 * A freehand stroke shape. It keeps the original path, its own copy of the paint and the list of
 * sampled points. The bounds are computed once from the original path. drawTo maps those bounds
 * onto the destination rect, draws a transformed copy, and leaves the mapping in the matrix.
 * hitTest maps the stored points through that matrix, so hit testing follows the most recent draw.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import bounds.BoundsRect;

import app.util.GeometryUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathShape extends RotatableRect {
    public final RectF bounds;
    public final Matrix matrix;
    public final Path path2;
    public final ArrayList points;
    public final Paint strokePaint;

    public PathShape(Path path, float f, Paint paint, ArrayList arrayList) {
        super(paint.getColor(), f, 0);
        this.path2 = path;
        // A copied Paint, so later changes to the caller's paint do not restyle this stroke.
        this.strokePaint = new Paint(paint);
        this.points = arrayList;
        RectF rectF = new RectF();
        this.bounds = rectF;
        // The bounds of the untransformed path, used as the source rect for every later mapping.
        path.computeBounds(rectF, true);
        this.matrix = new Matrix();
    }

    @Override
    public final void drawCorners(Canvas canvas, PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4) {
        Paint paint = dimPaint;
        GeometryUtils.drawLine(canvas, pointF, pointF2, paint);
        GeometryUtils.drawLine(canvas, pointF, pointF4, paint);
        GeometryUtils.drawLine(canvas, pointF2, pointF3, paint);
        GeometryUtils.drawLine(canvas, pointF3, pointF4, paint);
    }

    @Override
    public final boolean hitTest(PointF point, BoundsRect boundRect) {
        float f = point.x;
        float f2 = point.y;
        // A 100 by 100 square centred on the touch. The shape is hit if any mapped sample point
        // falls inside it.
        RectF rectF = new RectF(f - 50.0f, f2 - 50.0f, f + 50.0f, f2 + 50.0f);
        Iterator it = this.points.iterator();
        while (it.hasNext()) {
            PointF pointF = (PointF) it.next();
            float[] fArr = {pointF.x, pointF.y};
            float[] fArr2 = new float[2];
            // Uses the mapping left by the last drawTo. Before the first draw the matrix is the
            // identity, so the raw points are tested.
            this.matrix.mapPoints(fArr2, fArr);
            if (rectF.contains(fArr2[0], fArr2[1])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void drawTo(Canvas canvas, BoundsRect destRect, BoundsRect boundsRect) {
        this.matrix.reset();
        // Transforms a copy, so path2 stays in its original coordinates across repeated draws.
        Path path = new Path(this.path2);
        // FILL scales x and y independently, so the stroke can be stretched to the rect's aspect
        // ratio.
        this.matrix.setRectToRect(this.bounds, new RectF(destRect), Matrix.ScaleToFit.FILL);
        path.transform(this.matrix);
        canvas.drawPath(path, this.strokePaint);
    }

    @Override
    public final void resize(BoundsRect sourceRect, BoundsRect targetRect, boolean z) {
        // When both sizes differ by less than 1, the target just takes the source bounds.
        if (Math.abs(targetRect.width() - sourceRect.width()) < 1.0f && Math.abs(targetRect.height() - sourceRect.height()) < 1.0f) {
            targetRect.set(sourceRect);
            return;
        }
        // Scales the target uniformly about its centre by the larger ratio. Example: source 200 by
        // 100 and target 100 by 100 give max(2, 1) = 2, so the target becomes 200 by 200.
        float max = Math.max(sourceRect.width() / targetRect.width(), sourceRect.height() / targetRect.height());
        Matrix matrix = new Matrix();
        matrix.postScale(max, max, targetRect.centerX(), targetRect.centerY());
        matrix.mapRect(targetRect);
    }
}
