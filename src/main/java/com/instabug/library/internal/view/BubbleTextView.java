package com.instabug.library.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.TextView;

/**
 * Hint bubble beside the screen-recording button: text on a rounded box (a bounds, b fill paint,
 * c corner radius, h arrow size) with a small arrow (d, e, f its corners; g its path).
 */
public class BubbleTextView extends TextView {
    public RectF a = new RectF();
    public Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float c;
    public PointF d = new PointF();
    public PointF e = new PointF();
    public PointF f = new PointF();
    public Path g = new Path();
    public float h;

    public BubbleTextView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        a.set(0, 0, getWidth() - h * 2, getHeight());
        canvas.drawRoundRect(a, c, c, b);
        float midY = getHeight() / 2f;
        d.set(a.right, midY - h);
        e.set(a.right + h, midY);
        f.set(a.right, midY + h);
        g.reset();
        g.moveTo(d.x, d.y);
        g.lineTo(e.x, e.y);
        g.lineTo(f.x, f.y);
        g.close();
        canvas.drawPath(g, b);
        super.onDraw(canvas);
    }
}
