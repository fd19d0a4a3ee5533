/*
 * Draws a straight line between two editable points, with an open arrowhead at the end point when
 * startEnd is "arrow". updateRect builds a bounding rect from the points and tags which edge each
 * point lies on. drawTo reads those tags back from the possibly moved rect, writes the points in
 * place and strokes the outline, so the line follows translations without losing its direction.
 * hitTest accepts touches in a quadrilateral built 60 units out on either side of the segment.
 * drawHandles puts the first two handles on the endpoints.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;

import bounds.BoundsRect;
import bounds.HorizontalEdge;
import bounds.VerticalEdge;

import app.util.GeometryUtils;

import handles.Handle;

public final class ArrowShape extends BaseShape {
    /**
     * Created with flag 1, which is Paint.ANTI_ALIAS_FLAG. It strokes the line and also supplies
     * the handle colour.
     */
    public final Paint paint2;
    public float size;
    /**
     * Only the exact value "arrow" adds the arrowhead; null or any other text draws a plain line.
     */
    public String startEnd;
    public PointF endPoint;
    public PointF startPoint;

    public ArrowShape(PointF pointF, PointF pointF2, int i, float f) {
        super(i, f);
        Paint paint = new Paint(1);
        this.paint2 = paint;
        paint.setColor(i);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(f);
        this.startPoint = pointF;
        this.endPoint = pointF2;
    }

    /**
     * Intentionally empty: arrows draw no corner frame.
     */
    @Override
    public final void drawCorners(Canvas canvas, PointF pointF, PointF pointF2, PointF pointF3, PointF pointF4) {
    }

    @Override
    public final void drawHandles(Canvas canvas, BoundsRect boundsRect, Handle[] handles) {
        // Only handles 0 and 1 are used, so the array needs at least two entries. Both are painted
        // in the line's colour.
        int color = paint2.getColor();
        handles[0].point = this.startPoint;
        handles[1].point = this.endPoint;
        for (int i = 0; i < 2; i++) {
            Handle handle = handles[i];
            handle.color = color;
            handle.draw(canvas);
        }
    }

    @Override
    public final boolean hitTest(PointF point, BoundsRect boundRect) {
        // Refreshes boundRect from the current points as a side effect; the test below does not
        // read it.
        updateRect(boundRect);
        // The line's direction in degrees, from start to end. For example, start (0,0) and end
        // (100,0) give 0. Adding 90 and 270 turns the offsets perpendicular to the line, so the
        // four points enclose the segment on both sides.
        float degrees = (float) Math.toDegrees(Math.atan2(this.endPoint.y - this.startPoint.y, this.endPoint.x - this.startPoint.x));
        PointF pointAt = GeometryUtils.pointAt(60.0f, degrees + 90.0f, this.startPoint);
        PointF pointAt2 = GeometryUtils.pointAt(60.0f, degrees + 270.0f, this.startPoint);
        PointF pointAt3 = GeometryUtils.pointAt(60.0f, degrees + 270.0f, this.endPoint);
        PointF pointAt4 = GeometryUtils.pointAt(60.0f, degrees + 90.0f, this.endPoint);
        Region region = new Region();
        RectF rectF = new RectF();
        Path path = new Path();
        path.moveTo(pointAt.x, pointAt.y);
        path.lineTo(pointAt2.x, pointAt2.y);
        path.lineTo(pointAt3.x, pointAt3.y);
        path.lineTo(pointAt4.x, pointAt4.y);
        path.close();
        path.computeBounds(rectF, true);
        // Region.setPath needs a clip region. The float bounds are truncated to ints here, so
        // fractional edges can shave the area slightly.
        region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
        // Touch coordinates are truncated toward zero before the test.
        return region.contains((int) point.x, (int) point.y);
    }

    @Override
    public final void resize(BoundsRect sourceRect, BoundsRect targetRect, boolean z) {
        // Resizing is ignored: the target simply takes the source bounds.
        targetRect.set(sourceRect);
    }

    @Override
    public final void translate(BoundsRect targetRect, BoundsRect sourceRect, int i, int i2) {
        // Shifts all four edges by the offsets. The endpoints follow on the next drawTo, which
        // reads them back from these edges.
        targetRect.left = sourceRect.left + i;
        targetRect.top = sourceRect.top + i2;
        targetRect.right = sourceRect.right + i;
        targetRect.bottom = sourceRect.bottom + i2;
    }

    /**
     * Records which edge each point lies on so drawTo can restore the direction. When the
     * coordinates are equal, the else branch treats the start as the right or bottom edge.
     * Example: start (50,10) and end (20,40) give left 20, right 50, startX RIGHT, endX LEFT, top
     * 10, bottom 40, startY TOP.
     */
    public final void updateRect(BoundsRect rect) {
        float f = this.startPoint.x;
        float f2 = this.endPoint.x;
        if (f < f2) {
            rect.left = f;
            rect.right = f2;
            rect.startX = HorizontalEdge.LEFT;
            rect.endX = HorizontalEdge.RIGHT;
        } else {
            rect.right = f;
            rect.left = f2;
            rect.startX = HorizontalEdge.RIGHT;
            rect.endX = HorizontalEdge.LEFT;
        }
        float f3 = this.startPoint.y;
        float f4 = this.endPoint.y;
        if (f3 < f4) {
            rect.top = f3;
            rect.bottom = f4;
            rect.startY = VerticalEdge.TOP;
            rect.endY = VerticalEdge.BOTTOM;
        } else {
            rect.bottom = f3;
            rect.top = f4;
            rect.startY = VerticalEdge.BOTTOM;
            rect.endY = VerticalEdge.TOP;
        }
    }

    @Override
    public final void drawTo(Canvas canvas, BoundsRect rect, BoundsRect boundsRect) {
        // An edge tag that matches neither value, such as one never set, leaves that coordinate
        // unchanged.
        if (rect.startX == HorizontalEdge.RIGHT) {
            this.startPoint.x = rect.right;
        } else if (rect.startX == HorizontalEdge.LEFT) {
            this.startPoint.x = rect.left;
        }
        if (rect.startY == VerticalEdge.TOP) {
            this.startPoint.y = rect.top;
        } else if (rect.startY == VerticalEdge.BOTTOM) {
            this.startPoint.y = rect.bottom;
        }
        if (rect.endX == HorizontalEdge.RIGHT) {
            this.endPoint.x = rect.right;
        } else if (rect.endX == HorizontalEdge.LEFT) {
            this.endPoint.x = rect.left;
        }
        if (rect.endY == VerticalEdge.TOP) {
            this.endPoint.y = rect.top;
        } else if (rect.endY == VerticalEdge.BOTTOM) {
            this.endPoint.y = rect.bottom;
        }
        // The paint uses STROKE style, so the arrowhead is drawn as two open arms rather than a
        // filled triangle.
        canvas.drawPath(getOutline(rect), this.paint2);
    }

    @Override
    public final Path getOutline(BoundsRect rect) {
        Path path = new Path();
        float degrees = (float) Math.toDegrees(Math.atan2(this.endPoint.y - this.startPoint.y, this.endPoint.x - this.startPoint.x));
        // The arms leave the end point at 225 and 135 degrees from the line's direction, each
        // pointing back toward the start 45 degrees off the shaft.
        PointF pointAt = GeometryUtils.pointAt(60.0f, degrees + 225.0f, this.endPoint);
        PointF pointAt2 = GeometryUtils.pointAt(60.0f, degrees + 135.0f, this.endPoint);
        PointF pointF = this.startPoint;
        path.moveTo(pointF.x, pointF.y);
        PointF pointF2 = this.endPoint;
        path.lineTo(pointF2.x + 1.0f, pointF2.y + 1.0f);
        if ("arrow".equals(this.startEnd)) {
            // moveTo opens a separate subpath, so the first arm is not joined to the shaft by an
            // extra segment.
            path.moveTo(pointAt.x, pointAt.y);
            PointF pointF3 = this.endPoint;
            path.lineTo(pointF3.x, pointF3.y);
            path.lineTo(pointAt2.x, pointAt2.y);
        }
        return path;
    }
}
