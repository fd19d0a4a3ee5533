/*
 * Rectangle shape with a fixed angle. At 0, 90 or 180 it is treated as axis-aligned and uses the
 * BoundsRect edges; at any other angle the BoundsRect's four corner points hold the rotated
 * geometry. getOutline fills in those corners once per BoundsRect, then buildPath rewrites the
 * shared path field, which drawShape strokes and hitTest later samples. For a rotated shape,
 * hitTest therefore sees whichever path was built last. The drag methods move one corner and
 * re-place its neighbours through GeometryUtils, and updateBounds turns the path's bounding box
 * back into edges.
 */
package shapes;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;

import handles.Handle;

import bounds.BoundsRect;

import java.util.ArrayList;

import app.util.GeometryUtils;

public class RotatableRect extends BaseShape {

    /**
     * Compared only with 0, 90 and 180 in isRotated, so 270 or any other value counts as rotated.
     */
    public final int angle;
    /**
     * Rebuilt in place for every outline, so getOutline returns this same instance each time.
     */
    public final Path path = new Path();

    public RotatableRect(int color, float width, int angle) {
        super(color, width);
        this.angle = angle;
    }

    @Override
    public final Path getOutline(BoundsRect bRect) {
        if (isRotated()) {
            // The corners are rotated with GeometryUtils.rotatePoint about the centre only while
            // the flag is unset. Nothing in this class clears the flag, so later edge changes
            // don't reach the corners through this step.
            if (!bRect.cornersComputed) {
                bRect.cornersComputed = true;
                float cx = bRect.centerX();
                float cy = bRect.centerY();
                float a = angle;
                PointF tl = new PointF(bRect.left, bRect.top);
                GeometryUtils.rotatePoint(cx, cy, a, tl);
                PointF tr = new PointF(bRect.right, bRect.top);
                GeometryUtils.rotatePoint(cx, cy, a, tr);
                PointF br = new PointF(bRect.right, bRect.bottom);
                GeometryUtils.rotatePoint(cx, cy, a, br);
                PointF bl = new PointF(bRect.left, bRect.bottom);
                GeometryUtils.rotatePoint(cx, cy, a, bl);
                bRect.topLeft.set(tl); bRect.topRight.set(tr);
                bRect.bottomRight.set(br); bRect.bottomLeft.set(bl);
            }
        }
        buildPath(bRect);
        return path;
    }

    @Override
    public void drawCorners(Canvas canvas, PointF c1, PointF c2, PointF c3, PointF c4) { }

    @Override
    public void drawTo(Canvas canvas, BoundsRect be, BoundsRect le) {
        if (isRotated()) {
            // Checks be's flag but writes the rotated corners and the flag into le. be's own
            // corners are then handled by getOutline, which drawShape calls.
            if (!be.cornersComputed) {
                le.cornersComputed = true;
                float cx = be.centerX();
                float cy = be.centerY();
                float a = angle;
                PointF tl = new PointF(be.left, be.top);
                GeometryUtils.rotatePoint(cx, cy, a, tl);
                PointF tr = new PointF(be.right, be.top);
                GeometryUtils.rotatePoint(cx, cy, a, tr);
                PointF br = new PointF(be.right, be.bottom);
                GeometryUtils.rotatePoint(cx, cy, a, br);
                PointF bl = new PointF(be.left, be.bottom);
                GeometryUtils.rotatePoint(cx, cy, a, bl);
                le.topLeft.set(tl); le.topRight.set(tr);
                le.bottomRight.set(br); le.bottomLeft.set(bl);
            }
        }
        drawShape(canvas, be);
    }

    public void drawShape(Canvas canvas, BoundsRect be) {
        canvas.drawPath(getOutline(be), paint);
    }

    @Override
    public final void drawHandles(Canvas canvas, BoundsRect be, Handle[] hh) {
        // Handles 0 to 3 map to top-left, top-right, bottom-right and bottom-left, so hh needs at
        // least four entries. Every entry of hh takes the stroke colour and is drawn.
        if (!isRotated()) {
            hh[0].setPosition(be.left, be.top);
            hh[1].setPosition(be.right, be.top);
            hh[2].setPosition(be.right, be.bottom);
            hh[3].setPosition(be.left, be.bottom);
        } else {
            hh[0].setPosition(be.topLeft.x, be.topLeft.y);
            hh[1].setPosition(be.topRight.x, be.topRight.y);
            hh[2].setPosition(be.bottomRight.x, be.bottomRight.y);
            hh[3].setPosition(be.bottomLeft.x, be.bottomLeft.y);
        }
        int color = paint.getColor();
        for (Handle h : hh) {
            h.color = color;
            h.draw(canvas);
        }
    }

    /**
     * le is only read here, so repeated calls whose dx and dy are measured from one starting le
     * give absolute moves, not cumulative ones.
     */
    @Override
    public final void translate(BoundsRect be, BoundsRect le, int dx, int dy) {
        // Move the four corner points of le by (dx, dy) into be.
        be.topLeft.set(le.topLeft.x + dx, le.topLeft.y + dy);
        be.topRight.set(le.topRight.x + dx, le.topRight.y + dy);
        be.bottomRight.set(le.bottomRight.x + dx, le.bottomRight.y + dy);
        be.bottomLeft.set(le.bottomLeft.x + dx, le.bottomLeft.y + dy);
        // Then move the edges.
        be.left = le.left + dx;
        be.top = le.top + dy;
        be.right = le.right + dx;
        be.bottom = le.bottom + dy;
    }

    @Override
    public void resize(BoundsRect reference, BoundsRect target, boolean alt) {
        // Unrotated shapes, or any call with alt, snap target back to reference. A rotated shape
        // without alt leaves target unchanged.
        if (!isRotated() || alt) {
            target.copyFrom(reference);
        }
    }

    @Override
    public boolean hitTest(PointF touch, BoundsRect bRect) {
        // Unrotated shapes hit within a 50-pixel band around the edges. For a 200x100 rect at the
        // origin, the inner rect has top and bottom both at 50, so it is empty and the whole outer
        // rect from (-50,-50) to (250,150) counts as a hit.
        if (!isRotated()) {
            RectF outer = new RectF(bRect);
            outer.inset(-50, -50);
            RectF inner = new RectF(bRect);
            inner.inset(50, 50);
            return outer.contains(touch.x, touch.y) && !inner.contains(touch.x, touch.y);
        }
        // Rotated shapes test a 100x100 square centred on the touch against points on path at each
        // whole unit of length, so a 400-long outline gives 400 samples. An empty path has length
        // 0 and never hits.
        RectF rectF = new RectF(touch.x-50, touch.y-50, touch.x+50, touch.y+50);
        // Sample the outline at unit steps and test each point against the touch area
        ArrayList<PointF> points = new ArrayList<>();
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float[] pos = new float[2];
        for (int i = 0; i < length; i++) {
            measure.getPosTan(i, pos, null);
            points.add(new PointF(pos[0], pos[1]));
        }
        for (PointF p : points) {
            if (rectF.contains(p.x, p.y)) return true;
        }
        return false;
    }

    public final boolean isRotated() {
        return angle != 0 && angle != 180 && angle != 90;
    }

    /**
     * The edges become the path's bounding box, so for a rotated shape they enclose all four
     * rotated corners.
     */
    public final void updateBounds(BoundsRect bRect) {
        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        bRect.set(bounds);
    }

    /**
     * Moves the top-left corner, then re-places its neighbours topRight and bottomLeft with
     * placePoint. Each call uses the angle from angleAt and a direction of angle plus a multiple
     * of 90, chosen by where the moved point lies relative to that neighbour; when the two points
     * coincide, no branch runs. With alt, the opposite corner is re-placed at its own current
     * position with alt false, which recomputes its neighbours and stops the recursion.
     */
    public final void dragTopLeft(float x, float y, BoundsRect bRect, boolean alt) {
        // Updated position
        bRect.topLeft.set(x, y);
        // Top edge
        PointF lr = bRect.bottomRight;
        PointF fr = bRect.topRight;
        PointF ep = bRect.topLeft;
        float inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        // The top-edge direction is angle when the corner is left of topRight, or is level with or
        // right of it but above it. Otherwise it is angle + 180.
        if (ep.x < fr.x) GeometryUtils.placePoint(inV, angle, ep, fr);
        else if (ep.y < fr.y) GeometryUtils.placePoint(inV, angle, ep, fr);
        else if (ep.x > fr.x || ep.y > fr.y) GeometryUtils.placePoint(inV, angle + 180, ep, fr);
        // Left edge
        lr = bRect.bottomRight;
        fr = bRect.bottomLeft;
        ep = bRect.topLeft;
        inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        if (ep.y < fr.y) GeometryUtils.placePoint(inV, angle + 90, ep, fr);
        else if (ep.x > fr.x) GeometryUtils.placePoint(inV, angle + 90, ep, fr);
        else if (ep.y > fr.y || ep.x < fr.x) GeometryUtils.placePoint(inV, angle + 270, ep, fr);
        // Also adjust the opposite corner
        if (alt) dragBottomRight(lr.x, lr.y, bRect, false);
    }

    /**
     * The same scheme for the top-right corner: its neighbours are topLeft and bottomRight, and
     * bottomLeft is the opposite corner.
     */
    public final void dragTopRight(float x, float y, BoundsRect bRect, boolean alt) {
        // Updated position
        bRect.topRight.set(x, y);
        // Top edge
        PointF lr = bRect.bottomLeft;
        PointF fr = bRect.topLeft;
        PointF ep = bRect.topRight;
        float inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        if (ep.x > fr.x) GeometryUtils.placePoint(inV, angle + 180, ep, fr);
        else if (ep.y > fr.y) GeometryUtils.placePoint(inV, angle + 180, ep, fr);
        else if (ep.x < fr.x || ep.y < fr.y) GeometryUtils.placePoint(inV, angle, ep, fr);
        // Right edge
        lr = bRect.bottomLeft;
        fr = bRect.bottomRight;
        ep = bRect.topRight;
        inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        if (ep.y < fr.y) GeometryUtils.placePoint(inV, angle + 90, ep, fr);
        else if (ep.x > fr.x) GeometryUtils.placePoint(inV, angle + 90, ep, fr);
        else if (ep.y > fr.y || ep.x < fr.x) GeometryUtils.placePoint(inV, angle + 270, ep, fr);
        // Also adjust the opposite corner
        if (alt) dragBottomLeft(lr.x, lr.y, bRect, false);
    }

    /**
     * The same scheme for the bottom-left corner, adjusting topLeft and bottomRight, with topRight
     * as the opposite corner.
     */
    public final void dragBottomLeft(float x, float y, BoundsRect bRect, boolean alt) {
        // Updated position
        bRect.bottomLeft.set(x, y);
        // Left edge
        PointF lr = bRect.topRight;
        PointF fr = bRect.topLeft;
        PointF ep = bRect.bottomLeft;
        float inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        if (ep.y > fr.y) GeometryUtils.placePoint(inV, angle + 270, ep, fr);
        else if (ep.x < fr.x) GeometryUtils.placePoint(inV, angle + 270, ep, fr);
        else if (ep.y < fr.y || ep.x > fr.x) GeometryUtils.placePoint(inV, angle + 90, ep, fr);
        // Bottom edge
        lr = bRect.topRight;
        fr = bRect.bottomRight;
        ep = bRect.bottomLeft;
        inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        if (ep.x < fr.x) GeometryUtils.placePoint(inV, angle, ep, fr);
        else if (ep.y < fr.y) GeometryUtils.placePoint(inV, angle, ep, fr);
        else if (ep.x > fr.x || ep.y > fr.y) GeometryUtils.placePoint(inV, angle + 180, ep, fr);
        // Also adjust the opposite corner
        if (alt) dragTopRight(lr.x, lr.y, bRect, false);
    }

    /**
     * The same scheme for the bottom-right corner, adjusting topRight and bottomLeft, with topLeft
     * as the opposite corner.
     */
    public final void dragBottomRight(float x, float y, BoundsRect bRect, boolean alt) {
        // Updated position
        bRect.bottomRight.set(x, y);
        // Right edge
        PointF lr = bRect.topLeft;
        PointF fr = bRect.topRight;
        PointF ep = bRect.bottomRight;
        float inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        if (ep.y > fr.y) GeometryUtils.placePoint(inV, angle + 270, ep, fr);
        else if (ep.x < fr.x) GeometryUtils.placePoint(inV, angle + 270, ep, fr);
        else if (ep.y < fr.y || ep.x > fr.x) GeometryUtils.placePoint(inV, angle + 90, ep, fr);
        // Bottom edge
        lr = bRect.topLeft;
        fr = bRect.bottomLeft;
        ep = bRect.bottomRight;
        inV = (float) GeometryUtils.angleAt(lr, fr, ep);
        if (ep.x > fr.x) GeometryUtils.placePoint(inV, angle + 180, ep, fr);
        else if (ep.y > fr.y) GeometryUtils.placePoint(inV, angle + 180, ep, fr);
        else if (ep.x < fr.x || ep.y < fr.y) GeometryUtils.placePoint(inV, angle, ep, fr);
        // Also adjust the opposite corner
        if (alt) dragTopLeft(lr.x, lr.y, bRect, false);
    }

    /**
     * Reset first so the path holds only the current rectangle: the edges as a clockwise rect when
     * unrotated, otherwise the four corners joined in order and closed.
     */
    public void buildPath(BoundsRect bRect) {
        path.reset();
        if (!isRotated()) path.addRect(bRect, Path.Direction.CW);
        else {
            path.moveTo(bRect.topLeft.x, bRect.topLeft.y);
            path.lineTo(bRect.topRight.x, bRect.topRight.y);
            path.lineTo(bRect.bottomRight.x, bRect.bottomRight.y);
            path.lineTo(bRect.bottomLeft.x, bRect.bottomLeft.y);
            path.close();
        }
    }

}
