/*
 * An ellipse shape built on RotatableRect. At angle 0 or 180 the path is a plain oval in the rect.
 * At any other angle it is a closed curve of four cubic segments through the midpoints of the
 * rotated rectangle's edges. The frame is drawn with dimPaint lines between the corners, and the
 * shape is stroked with the inherited paint through getOutline.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import bounds.BoundsRect;

import app.util.GeometryUtils;

public final class CurveShape extends RotatableRect {
    public CurveShape(int i, float f, int i2) {
        super(i, f, i2);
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
    public final void drawShape(Canvas canvas, BoundsRect rect) {
        canvas.drawPath(getOutline(rect), paint);
    }

    @Override
    public final void buildPath(BoundsRect rect) {
        Path path = this.path;
        path.reset();
        // The comparison is exact: 90, 270 and every other angle take the curve branch below.
        if (this.angle == 0 || this.angle == 180) {
            path.addOval(rect, Path.Direction.CW);
            return;
        }
        // Rounded outline through the edge midpoints of the rotated rectangle
        PointF midpoint = GeometryUtils.midpoint(rect.corner1, rect.corner2);
        // Each edge midpoint is paired with the two quarter points beside it, which serve as
        // control points. For example, corners (0,0) and (100,0) give midpoint (50,0) and quarter
        // points (25,0) and (75,0).
        PointF midpoint2 = GeometryUtils.midpoint(rect.corner1, midpoint);
        PointF midpoint3 = GeometryUtils.midpoint(rect.corner2, midpoint);
        PointF midpoint4 = GeometryUtils.midpoint(rect.corner2, rect.corner3);
        PointF midpoint5 = GeometryUtils.midpoint(rect.corner2, midpoint4);
        PointF midpoint6 = GeometryUtils.midpoint(rect.corner3, midpoint4);
        PointF midpoint7 = GeometryUtils.midpoint(rect.corner3, rect.corner4);
        PointF midpoint8 = GeometryUtils.midpoint(rect.corner3, midpoint7);
        PointF midpoint9 = GeometryUtils.midpoint(rect.corner4, midpoint7);
        PointF midpoint10 = GeometryUtils.midpoint(rect.corner4, rect.corner1);
        PointF midpoint11 = GeometryUtils.midpoint(rect.corner4, midpoint10);
        PointF midpoint12 = GeometryUtils.midpoint(rect.corner1, midpoint10);
        path.moveTo(midpoint.x, midpoint.y);
        // Each cubic runs from one edge midpoint to the next. Its control points lie on the two
        // edges that meet at the shared corner, so the curve bends toward that corner without
        // reaching it.
        path.cubicTo(midpoint3.x, midpoint3.y, midpoint5.x, midpoint5.y, midpoint4.x, midpoint4.y);
        path.cubicTo(midpoint6.x, midpoint6.y, midpoint8.x, midpoint8.y, midpoint7.x, midpoint7.y);
        path.cubicTo(midpoint9.x, midpoint9.y, midpoint11.x, midpoint11.y, midpoint10.x, midpoint10.y);
        path.cubicTo(midpoint12.x, midpoint12.y, midpoint2.x, midpoint2.y, midpoint.x, midpoint.y);
        // The last cubic already ends at the first midpoint; close() marks the contour as closed.
        path.close();
    }
}
