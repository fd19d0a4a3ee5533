/*
 * Draws a translucent white circle that grows from the last touched point until it covers the
 * layout. a stores the point, b starts or stops the ripple with the radius reset, and each onDraw
 * adds 20 px and posts the next frame until the cap. Call a before b(true) so the circle starts
 * where the finger was.
 */
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/** Layout of the feature-request screens that draws a ripple from the touched point. */
public class IbFrRippleView extends RelativeLayout {
    /** Ripple duration in milliseconds. */
    public static int H0 = 400;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float x;
    public float y;
    public boolean animating;
    public float radius;

    public IbFrRippleView(Context context) {
        super(context);
        init();
    }

    public IbFrRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // A ViewGroup skips onDraw by default, so without this the ripple is never drawn.
        setWillNotDraw(false);
        paint.setColor(0x33FFFFFF);
    }

    /** Remembers where the ripple starts. */
    public void a(MotionEvent event) {
        x = event.getX();
        y = event.getY();
    }

    /** Starts (true) or stops the ripple. */
    public void b(Boolean start) {
        // A null argument counts as stop.
        animating = Boolean.TRUE.equals(start);
        radius = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animating) {
            // The cap is the larger side: in a 300x200 view the radius reaches 300 after 15
            // frames, then drawing stops.
            radius = Math.min(radius + 20f, Math.max(getWidth(), getHeight()));
            canvas.drawCircle(x, y, radius, paint);
            if (radius < Math.max(getWidth(), getHeight())) {
                postInvalidateOnAnimation();
            } else {
                animating = false;
            }
        }
    }
}
