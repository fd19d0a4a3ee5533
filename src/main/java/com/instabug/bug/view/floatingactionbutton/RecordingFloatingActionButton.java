package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * The main screen-recording button: shows whether a recording runs and, while it does, the
 * elapsed time (m).
 */
public class RecordingFloatingActionButton extends FloatingActionButton {
    /** Recording state shown by the button. */
    public enum a_2 {
        RECORDING,
        STOPPED
    }

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public a_2 state = a_2.STOPPED;
    public String timeText = "";
    public boolean showTime;

    public RecordingFloatingActionButton(Context context) {
        super(context);
        textPaint.setColor(Color.RED);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * context.getResources().getDisplayMetrics().scaledDensity);
        setContentDescription("Start recording");
    }

    public void setRecordingState(a_2 newState) {
        state = newState;
        setContentDescription(newState == a_2.RECORDING ? "Recording" : "Start recording");
        invalidate();
    }

    /** Shows this elapsed time ("mm:ss" or "hh:mm:ss") when showTime is set. */
    public void m(String time, boolean showTime) {
        this.timeText = time;
        this.showTime = showTime;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == a_2.RECORDING && showTime && timeText != null) {
            float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(timeText, getWidth() / 2f, y, textPaint);
        }
    }
}
