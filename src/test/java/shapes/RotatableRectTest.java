/*
 * Checks RotatableRect's geometry on a BoundsRect. The tests cover how getOutline turns the box's
 * corners about its centre, how dragging a corner keeps a rectangle at the shape's angle, and
 * where an unrotated shape counts as hit. Each test builds its own shape from an ARGB colour, a
 * float and an angle in degrees. Each bounds comes from left, top, right and bottom values.
 */
package shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import app.util.GeometryUtils;

import bounds.BoundsRect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotatableRectTest {

    /**
     * BoundsRect is filled through set, so this helper builds a fresh one for each test.
     */
    private static BoundsRect rect(float left, float top, float right, float bottom) {
        BoundsRect bounds = new BoundsRect();
        bounds.set(left, top, right, bottom);
        return bounds;
    }

    @Test
    public void rotatedOutlineTurnsCornersAboutTheCentre() {
        // 90 + 45 gives an angle of 135 degrees.
        RotatableRect shape = new RotatableRect(0xFFFF0000, 4f, 90 + 45);
        BoundsRect bounds = rect(0, 0, 100, 100);
        shape.getOutline(bounds);
        // 135 degrees about (50, 50): the top-left corner (0, 0) goes to (50 + 70.7, 50).
        assertTrue(bounds.cornersComputed);
        // The corner's offset from the centre is (-50, -50). Turned by 135°, x becomes -50·cos +
        // 50·sin = 35.36 + 35.36 = 70.71, and y becomes -50·sin - 50·cos = 0.
        assertEquals(50f + 70.71f, bounds.topLeft.x, 0.01f);
        assertEquals(50f, bounds.topLeft.y, 0.01f);
        // corner1 is the very same object as topLeft, not a copy.
        assertSame(bounds.topLeft, bounds.corner1);
    }

    @Test
    public void draggingACornerKeepsTheEdgesAtTheShapeAngle() {
        RotatableRect shape = new RotatableRect(0xFFFF0000, 4f, 30);
        BoundsRect bounds = rect(0, 0, 200, 100);
        shape.getOutline(bounds);
        // Copied before the drag, since bottomRight is a live object the drag could move; equality
        // afterwards shows it stayed.
        PointF opposite = new PointF(bounds.bottomRight.x, bounds.bottomRight.y);

        // Moves the top-left corner 20 to the left of and 10 below where getOutline put it.
        shape.dragTopLeft(bounds.topLeft.x - 20f, bounds.topLeft.y + 10f, bounds, false);

        // The far corner stays, and both corners next to the dragged one sit at right angles.
        assertEquals(opposite, bounds.bottomRight);
        assertEquals(90.0, GeometryUtils.angleAt(bounds.topLeft, bounds.topRight, bounds.bottomRight), 0.01);
        assertEquals(90.0, GeometryUtils.angleAt(bounds.topLeft, bounds.bottomLeft, bounds.bottomRight), 0.01);
        // atan2 of the top edge's vector gives its direction. A result of 30 matches the shape's
        // angle, so the drag resized the shape without turning it.
        double topEdge = Math.toDegrees(Math.atan2(bounds.topRight.y - bounds.topLeft.y,
                bounds.topRight.x - bounds.topLeft.x));
        assertEquals(30.0, topEdge, 0.01);
    }

    @Test
    public void axisAlignedHitIsABandAroundTheEdges() {
        // At angle 0 the outline is the 300 by 300 box itself.
        RotatableRect shape = new RotatableRect(0xFFFF0000, 4f, 0);
        BoundsRect bounds = rect(0, 0, 300, 300);
        // (10, 150) lies 10 inside the left edge and hits. The centre and the point (400, 150)
        // outside the box both miss, so the inside is not part of the hit area.
        assertTrue(shape.hitTest(new PointF(10, 150), bounds));
        assertFalse(shape.hitTest(new PointF(150, 150), bounds));
        assertFalse(shape.hitTest(new PointF(400, 150), bounds));
    }
}
