package bounds;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Bounds of an annotation shape: the axis-aligned edges, plus the four corner points of a
 * rotated shape (topLeft..bottomLeft, also named corner1..corner4 in that clockwise order) and
 * the edges an arrow's endpoints sit on.
 */
public class BoundsRect extends RectF {
    public final PointF topLeft = new PointF();
    public final PointF topRight = new PointF();
    public final PointF bottomRight = new PointF();
    public final PointF bottomLeft = new PointF();
    public final PointF corner1 = topLeft;
    public final PointF corner2 = topRight;
    public final PointF corner3 = bottomRight;
    public final PointF corner4 = bottomLeft;
    public boolean cornersComputed;
    /** Whether the user may still move or resize the shape in these bounds. */
    public boolean editable = true;
    public HorizontalEdge startX;
    public HorizontalEdge endX;
    public VerticalEdge startY;
    public VerticalEdge endY;

    public BoundsRect() {
    }

    public BoundsRect(RectF source) {
        if (source instanceof BoundsRect) {
            copyFrom((BoundsRect) source);
        } else if (source != null) {
            set(source);
        }
    }

    /** Copies the edges, corner points, corner flag and endpoint edges of source. */
    public void copyFrom(BoundsRect source) {
        set(source);
        topLeft.set(source.topLeft);
        topRight.set(source.topRight);
        bottomRight.set(source.bottomRight);
        bottomLeft.set(source.bottomLeft);
        cornersComputed = source.cornersComputed;
        startX = source.startX;
        endX = source.endX;
        startY = source.startY;
        endY = source.endY;
    }
}
