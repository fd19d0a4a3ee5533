package handles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * A drag handle drawn on a selected annotation shape: a filled circle in the shape's colour with
 * a white ring, centred on point.
 */
public class Handle {
    public static final float RADIUS = 20.0f;

    public PointF point = new PointF();
    public int color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Moves the handle to a new point; a point shared through the field is left as it was. */
    public void setPosition(float x, float y) {
        this.point = new PointF(x, y);
    }

    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(point.x, point.y, RADIUS, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(point.x, point.y, RADIUS, paint);
    }
}
