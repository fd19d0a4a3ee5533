/*
 * Lays out two stacked children, pins the hidden view to the right edge, and moves only the front
 * view, between left 0 (closed) and minus the hidden view's width (open). A ViewDragHelper does
 * both finger drags and animated slides; open and close start slides or jump directly, and the
 * helper's drag-state callbacks turn the resting position into a row state. openAfterLayout
 * remembers the last requested position so each layout pass redraws it. aborted keeps a jump's own
 * helper abort from reporting a second state.
 */
package com.torlarel.app.customView.swipereveal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose front view (the last child) slides left to reveal the view behind it (the first
 * child), which sits at the right edge. States: 0 closed, 1 closing, 2 open, 3 opening,
 * 4 dragging; the listener hears each change.
 */
public class SwipeRevealLayout extends ViewGroup {

    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** Told every state change of the row. */
    public interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    /** Layout passes done; the first two settle the open or closed position asked for earlier. */
    public int layoutCount;
    /** Set when the running drag was aborted, so its settling does not report a state. */
    public boolean aborted;
    public final ViewDragHelper dragHelper;

    private View mainView;
    private View secondaryView;
    private boolean lockDrag;
    private boolean openAfterLayout;
    private int state = STATE_CLOSE;
    private DragStateChangeListener dragStateChangeListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sensitivity 1.0 is the helper's standard touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                aborted = false;
                if (lockDrag) {
                    return false;
                }
                // Whichever child was touched, the front view is the one captured, so a drag that
                // starts on the revealed view still moves the front.
                dragHelper.captureChildView(mainView, pointerId);
                return false;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Example with a 200 px hidden view: a left of -250 becomes -200 and a left of 30
                // becomes 0, so the front never slides past fully open or right of closed.
                return Math.max(-secondaryView.getWidth(), Math.min(left, 0));
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return secondaryView == null ? 0 : secondaryView.getWidth();
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // Any leftward fling opens and any rightward one closes; with no fling the halfway
                // point decides: width 200, left -120 is past -100 so it opens, left -80 closes.
                boolean open = xvel < 0 || (xvel == 0 && mainView.getLeft() < -secondaryView.getWidth() / 2);
                if (open) {
                    open(true);
                } else {
                    close(true);
                }
            }

            @Override
            public void onViewDragStateChanged(int dragState) {
                if (aborted) {
                    return;
                }
                int left = mainView.getLeft();
                if (dragState == ViewDragHelper.STATE_DRAGGING) {
                    setState(STATE_DRAGGING);
                } else if (dragState == ViewDragHelper.STATE_IDLE) {
                    // Idle at 0 is closed; any other resting left is reported as open.
                    setState(left == 0 ? STATE_CLOSE : STATE_OPEN);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With two or more children the first is the hidden view and the last the front; with a
        // single child there is no hidden view, and open does nothing.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(getChildCount() - 1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The group is as wide and tall as its largest child, then resolved against the parent's
        // constraints.
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        aborted = false;
        int width = r - l;
        if (secondaryView != null) {
            secondaryView.layout(width - secondaryView.getMeasuredWidth(), 0, width, secondaryView.getMeasuredHeight());
        }
        if (mainView != null) {
            // A relayout keeps the last requested position: open puts the front at minus the
            // hidden view's width, otherwise at 0.
            int left = openAfterLayout && secondaryView != null ? -secondaryView.getMeasuredWidth() : 0;
            mainView.layout(left, 0, left + mainView.getMeasuredWidth(), mainView.getMeasuredHeight());
        }
        layoutCount++;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked nothing is intercepted, so the children get the touches as usual.
        return !lockDrag && dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to the helper after the first event.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame moves the slide one step and asks for another frame until it stops, when the
        // helper's idle state reports the final row state.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** Slides the front view away; without animation it jumps there. */
    public void open(boolean animation) {
        // Recorded before the null checks, so a layout pass later still puts the front at the open
        // position.
        openAfterLayout = true;
        aborted = false;
        if (mainView == null || secondaryView == null) {
            return;
        }
        int target = -secondaryView.getWidth();
        if (animation) {
            setState(STATE_OPENING);
            dragHelper.smoothSlideViewTo(mainView, target, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // abort drops the helper to idle, which would call onViewDragStateChanged; the flag
            // makes that call return early so only STATE_OPEN below is reported.
            aborted = true;
            dragHelper.abort();
            // Moves by the difference: from -50 to a target of -200 it shifts by -150.
            mainView.offsetLeftAndRight(target - mainView.getLeft());
            setState(STATE_OPEN);
        }
    }

    /** Slides the front view back over the hidden one. */
    public void close(boolean animation) {
        openAfterLayout = false;
        aborted = false;
        if (mainView == null) {
            return;
        }
        if (animation) {
            setState(STATE_CLOSING);
            dragHelper.smoothSlideViewTo(mainView, 0, mainView.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            aborted = true;
            dragHelper.abort();
            // Shifting by minus the current left brings the front back to 0 from wherever it is.
            mainView.offsetLeftAndRight(-mainView.getLeft());
            setState(STATE_CLOSE);
        }
    }

    public void setLockDrag(boolean lock) {
        // Takes effect on the next touch event; a slide already running still finishes.
        lockDrag = lock;
    }

    public void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    private void setState(int newState) {
        // Repeated requests for the same state are not reported, so the listener hears only real
        // changes.
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onDragStateChanged(newState);
            }
        }
    }
}
