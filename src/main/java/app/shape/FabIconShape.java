/*
 * Draws a floating action button's icon on a Canvas. Kind 0 renders a mute button's circle, and
 * any other kind renders a stop button's circle with a rounded square. The button is cast to the
 * subclass that matches kind, so a mismatch throws ClassCastException.
 */
package app.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

import com.instabug.bug.view.floatingactionbutton.FloatingActionButton;
import com.instabug.bug.view.floatingactionbutton.MuteFloatingActionButton;
import com.instabug.bug.view.floatingactionbutton.StopFloatingActionButton;

public final class FabIconShape extends Shape {
    /**
     * 0 selects the mute drawing, and any other value selects the stop drawing.
     */
    public final int kind;
    public final FloatingActionButton button;
    public final float strokeWidth;
    public final float center;
    public final float diameter;
    public final float extent;

    public FabIconShape(FloatingActionButton button, float strokeWidth, float center, float diameter, float extent, int kind) {
        this.kind = kind;
        this.button = button;
        this.strokeWidth = strokeWidth;
        this.center = center;
        this.diameter = diameter;
        this.extent = extent;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        switch (kind) {
            case 0:
                // When F0 is set, a filled circle of radius diameter/2 at (center, center) is
                // drawn in the same color the stop icon uses when enabled; otherwise an outlined
                // circle plus a slash is drawn.
                if (((MuteFloatingActionButton) button).F0) {
                    paint.setColor(-65536);
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawCircle(center, center, diameter / 2.0f, paint);
                } else {
                    paint.setColor(-16777216);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(center, center, diameter / 2.0f, paint);
                    paint.setColor(-16777216);
                    paint.setStrokeWidth(strokeWidth);
                    float e = extent;
                    float stroke = strokeWidth;
                    // The slash is shifted down by the stroke width: extent 20 and stroke 2 give a
                    // line from (0, 2) to (20, 22).
                    canvas.drawLine(0.0f, stroke, e, e + stroke, paint);
                }
                break;
            default:
                // A disabled stop button is drawn in the color parsed from the hex string instead.
                paint.setColor(((StopFloatingActionButton) button).isEnabled() ? -65536 : Color.parseColor("#D1D1D6"));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                canvas.drawCircle(center, center, diameter / 2.0f, paint);
                paint.setStyle(Paint.Style.FILL);
                RectF rectF = new RectF(0.0f, 0.0f, extent, extent);
                // Insetting by half the stroke keeps the square inside 0..extent, with 4-pixel
                // corner radii: extent 20 and stroke 2 give (1, 1, 19, 19).
                rectF.inset(strokeWidth / 2.0f, strokeWidth / 2.0f);
                canvas.drawRoundRect(rectF, 4.0f, 4.0f, paint);
                break;
        }
    }
}
