/*
 * Draws a filled rounded line over the bar's item views and moves it under the selected item with
 * moveIndicator. The base class calls moveIndicator on a user selection, a programmatic selection
 * and a size change. moveIndicator finds the item view and stops any running move. It then drives
 * IndicatorAnimationListener with a value that runs 1 to 1.6 to 1 over 300 ms, or stays at 1 with
 * no duration when the move is not animated.
 */
package com.torlarel.app.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.navigation.IndicatorAnimationListener;

/**
 * Bottom bar with a rounded line at the bottom edge under the selected item ("filled_highlight").
 * The line is indicatorHeight high and indicatorHeight * indicatorWidthRatio wide; while it moves
 * it stretches and settles back (IndicatorAnimationListener places it on each frame).
 */
public class BottomNavigationViewWithIndicator extends BottomNavigationViewCustom {
    public static final long MOVE_DURATION_MS = 300L;

    public final RectF indicatorRect = new RectF();
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float indicatorHeight;
    /**
     * Width is the height times this ratio, so a 3 dp line is 18 dp wide at the default ratio of
     * 6.
     */
    public float indicatorWidthRatio = 6f;

    public BottomNavigationViewWithIndicator(Context context) {
        super(context);
        init();
    }

    public BottomNavigationViewWithIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        indicatorHeight = 3f * getResources().getDisplayMetrics().density;
        indicatorPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    @Override
    public void moveIndicator(int itemId, boolean animate) {
        View target = findItemView(itemId);
        // With no item view yet or a zero height nothing is placed; onSizeChanged posts another
        // placement once the bar has a size.
        if (target == null || getHeight() == 0) {
            return;
        }
        // Cancelled before indicatorRect is read, so the new move starts from the position drawn
        // now.
        cancelAnimation();
        float inset = getPaddingBottom();
        // An empty rect means the line was never placed, so the move starts at the target's centre
        // (left 200, width 120 gives 260); otherwise it starts at the line's current centre.
        float startCenterX = indicatorRect.isEmpty() ? target.getLeft() + target.getWidth() / 2f : indicatorRect.centerX();
        IndicatorAnimationListener listener = new IndicatorAnimationListener(this, startCenterX, target, inset, inset);
        ValueAnimator move = animate ? ValueAnimator.ofFloat(1f, 1.6f, 1f) : ValueAnimator.ofFloat(1f, 1f);
        move.setDuration(animate ? MOVE_DURATION_MS : 0L);
        move.addUpdateListener(listener);
        if (animate) {
            // Kept in animator so that cancelAnimation can stop it when the next move starts.
            animator = move;
            move.start();
        } else {
            // Placed at once: the listener is run for the final frame only.
            move.setCurrentFraction(1f);
            listener.onAnimationUpdate(move);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after super, so the line lies over the item views.
        super.dispatchDraw(canvas);
        if (!indicatorRect.isEmpty()) {
            float radius = indicatorRect.height() / 2f;
            canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint);
        }
    }
}
