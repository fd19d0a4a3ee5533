/*
 * Draws a row of eleven score cells and turns a tap into a score. onSizeChanged rebuilds the cell
 * bounds in D. onDraw paints each cell and highlights the one whose index equals the inherited
 * score e. onTouchEvent, on finger lift, finds the touched cell, stores its index through setScore
 * (which redraws) and then notifies h. Before the first layout D is empty, so nothing is drawn and
 * no tap selects a score.
 */
package com.instabug.survey.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The NPS survey scale: eleven cells 0..10 in a row (D holds their bounds, z0 the row height);
 * tapping a cell selects that score and tells the listener h.
 */
public class NpsView extends NpsAbstractView {
    /**
     * Covers the scores 0 through 10 and sets both the cell width and the number of cells built.
     */
    public static final int CELL_COUNT = 11;
    public final List<Rect> D = new ArrayList<>();
    public b_2 h;
    public float z0;
    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NpsView(Context context) {
        super(context);
        init();
    }

    public NpsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Converts 14 scaled pixels to pixels, so the digits follow the user's font-size setting.
        textPaint.setTextSize(14f * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnSelectionListener(b_2 listener) {
        this.h = listener;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Cleared first so that a resize replaces the cells instead of adding eleven more.
        D.clear();
        z0 = height;
        // Integer division, so a width of 1000 gives cells 90 wide spanning 0 to 990; a tap in the
        // last 10 pixels falls in no cell and selects nothing.
        int cellWidth = width / CELL_COUNT;
        for (int i = 0; i < CELL_COUNT; i++) {
            D.add(new Rect(i * cellWidth, 0, (i + 1) * cellWidth, height));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < D.size(); i++) {
            Rect cell = D.get(i);
            // e stays -1 until a score is picked, so until then no cell is highlighted.
            boolean selected = i == e;
            cellPaint.setColor(selected ? Color.parseColor("#1D82DC") : Color.parseColor("#EEEEEE"));
            canvas.drawRect(cell, cellPaint);
            textPaint.setColor(selected ? Color.WHITE : Color.DKGRAY);
            // The ascent is negative and the descent positive, so subtracting half their sum moves
            // the baseline until the glyphs are centred on the cell.
            float y = cell.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(String.valueOf(i), cell.exactCenterX(), y, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            for (int i = 0; i < D.size(); i++) {
                if (D.get(i).contains((int) event.getX(), (int) event.getY())) {
                    // The score is stored before the listener runs, so the listener already sees
                    // the new score through getScore.
                    setScore(i);
                    if (h != null) {
                        h.t(i);
                    }
                    performClick();
                    return true;
                }
            }
        }
        // Every event is consumed, including ACTION_DOWN; without consuming the down, the view
        // would never receive the later ACTION_UP.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
