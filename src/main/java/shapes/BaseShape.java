/*
 * Abstract base for editable shapes drawn on an Android canvas. The constructor sets up an
 * anti-aliased, round-capped stroke paint from the given color and width, plus a half-transparent
 * black dim paint. Subclasses supply the outline, drawing, handle placement, moving, resizing and
 * hit testing, each working on BoundsRect values the caller passes in.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import handles.Handle;

import bounds.BoundsRect;

import java.io.Serializable;

public abstract class BaseShape implements Serializable {

    public boolean selected = false;
    /**
     * Both paints are transient, so they are left out of the serialized form and are set up only
     * by the constructor.
     */
    public final transient Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final transient Paint dimPaint;

    public BaseShape(int color, float width) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dimPaint.setColor(0x80000000);
    }

    public abstract Path getOutline(BoundsRect be);
    public abstract void drawCorners(Canvas canvas, PointF c1, PointF c2, PointF c3, PointF c4);
    public abstract void drawTo(Canvas canvas, BoundsRect be, BoundsRect le);
    public abstract void drawHandles(Canvas canvas, BoundsRect be, Handle[] hh);

    public abstract void translate(BoundsRect be, BoundsRect le, int dx, int dy);
    public abstract void resize(BoundsRect reference, BoundsRect target, boolean alt);
    public abstract boolean hitTest(PointF touch, BoundsRect be);

}
