package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Plane geometry for the annotation shapes, in screen coordinates: angles are in degrees,
 * 0 points along +x and 90 along +y (down the screen).
 */
public final class GeometryUtils {
    private GeometryUtils() {
    }

    public static void drawLine(Canvas canvas, PointF from, PointF to, Paint paint) {
        canvas.drawLine(from.x, from.y, to.x, to.y, paint);
    }

    public static PointF midpoint(PointF a, PointF b) {
        return new PointF((a.x + b.x) / 2.0f, (a.y + b.y) / 2.0f);
    }

    /** The point at distance from origin in the direction of degrees. */
    public static PointF pointAt(float distance, float degrees, PointF origin) {
        double radians = Math.toRadians(degrees);
        return new PointF((float) (origin.x + distance * Math.cos(radians)),
                (float) (origin.y + distance * Math.sin(radians)));
    }

    /** Rotates point in place by degrees about (cx, cy). */
    public static void rotatePoint(float cx, float cy, float degrees, PointF point) {
        double radians = Math.toRadians(degrees);
        double cos = Math.cos(radians);
        double sin = Math.sin(radians);
        float dx = point.x - cx;
        float dy = point.y - cy;
        point.set((float) (cx + dx * cos - dy * sin), (float) (cy + dx * sin + dy * cos));
    }

    /** The angle in degrees (0 to 180) at vertex between the rays towards a and towards b. */
    public static double angleAt(PointF a, PointF vertex, PointF b) {
        double first = Math.atan2(a.y - vertex.y, a.x - vertex.x);
        double second = Math.atan2(b.y - vertex.y, b.x - vertex.x);
        double degrees = Math.abs(Math.toDegrees(first - second)) % 360.0;
        return degrees > 180.0 ? 360.0 - degrees : degrees;
    }

    /**
     * Re-places corner on the edge that leaves moved in the direction of degrees. cornerAngle is
     * the angle at corner between the opposite corner and moved, so the new edge length
     * |moved - corner| * sin(cornerAngle) is the distance from moved to the side through corner
     * and the opposite corner: the corner lands at the foot of that perpendicular.
     */
    public static void placePoint(float cornerAngle, float degrees, PointF moved, PointF corner) {
        double length = Math.hypot(moved.x - corner.x, moved.y - corner.y)
                * Math.sin(Math.toRadians(cornerAngle));
        PointF placed = pointAt((float) length, degrees, moved);
        corner.set(placed);
    }

    /** The distance between two pixel positions. */
    public static float distance(int aX, int aY, int bX, int bY) {
        double xDiff = aX - bX;
        double yDiff = aY - bY;
        return (float) Math.sqrt(xDiff * xDiff + yDiff * yDiff);
    }
}
