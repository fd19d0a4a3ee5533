package com.torlarel.app.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.navigation.BubbleAnimationListener;

/**
 * Bottom bar with a round bubble behind the selected item's icon ("bubble_above"): bubbleSize
 * across, its top bubbleTopOffset below the bar's top. While it moves it widens and settles back
 * (BubbleAnimationListener places it on each frame).
 */
public class BottomNavigationBubbleAbove extends BottomNavigationViewCustom {
    public static final long MOVE_DURATION_MS = 300L;

    public final RectF bubbleRect = new RectF();
    public final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int bubbleSize;
    public int bubbleTopOffset;

    public BottomNavigationBubbleAbove(Context context) {
        super(context);
        init();
    }

    public BottomNavigationBubbleAbove(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        bubbleSize = (int) (40 * density);
        bubbleTopOffset = (int) (4 * density);
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void setIndicatorColor(int color) {
        bubblePaint.setColor(color);
        invalidate();
    }

    @Override
    public void moveIndicator(int itemId, boolean animate) {
        View target = findItemView(itemId);
        if (target == null || getHeight() == 0) {
            return;
        }
        cancelAnimation();
        float startCenterX = bubbleRect.isEmpty() ? target.getLeft() + target.getWidth() / 2f : bubbleRect.centerX();
        BubbleAnimationListener listener = new BubbleAnimationListener(this, startCenterX, target);
        ValueAnimator move = animate ? ValueAnimator.ofFloat(1f, 1.5f, 1f) : ValueAnimator.ofFloat(1f, 1f);
        move.setDuration(animate ? MOVE_DURATION_MS : 0L);
        move.addUpdateListener(listener);
        if (animate) {
            animator = move;
            move.start();
        } else {
            move.setCurrentFraction(1f);
            listener.onAnimationUpdate(move);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bubble is drawn first, so the icon and label stay on top of it.
        if (!bubbleRect.isEmpty()) {
            float radius = bubbleRect.height() / 2f;
            canvas.drawRoundRect(bubbleRect, radius, radius, bubblePaint);
        }
        super.dispatchDraw(canvas);
    }
}
