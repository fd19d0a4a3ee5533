package app.lambda2;

import android.content.Context;
import android.view.View;

/** A view that highlights the element under the pointer; refreshHover redraws the highlight. */
public class HoverTouchView extends android.view.ViewGroup {
    public HoverTouchView(Context context) {
        super(context);
    }

    public void refreshHover() {
        invalidate();
    }

    /** An ACTION_HOVER_EXIT held back briefly (it may be followed by a press); sent by runnables.MultiTaskRunnable kind 5. */
    public boolean hoverExitPending;
    public android.view.MotionEvent lastHoverEvent;

    /** Holds a hover exit back for 100 ms; a later event in between cancels it. */
    @Override
    public boolean onHoverEvent(android.view.MotionEvent event) {
        if (event.getActionMasked() == android.view.MotionEvent.ACTION_HOVER_EXIT) {
            lastHoverEvent = android.view.MotionEvent.obtain(event);
            hoverExitPending = true;
            postDelayed(new runnables.MultiTaskRunnable(5, this), 100L);
            return true;
        }
        hoverExitPending = false;
        return handleHoverEvent(event);
    }

    /** Applies a hover event: the highlight follows the pointer. */
    public boolean handleHoverEvent(android.view.MotionEvent event) {
        refreshHover();
        return super.onHoverEvent(event);
    }

    /** The last motion event this view handled, and when (resent as a simulated move by glide.n_2 kind 21). */
    public android.view.MotionEvent previousMotionEvent;
    public long previousEventTime;

    /** Sends a copy of the event with another action and time through this view (a hover or a touch). */
    public void dispatchEvent(android.view.MotionEvent event, int action, long eventTime, boolean forceHover) {
        android.view.MotionEvent copy = copyWithTime(event, eventTime);
        copy.setAction(action);
        copy.setLocation(event.getX(), event.getY());
        try {
            if (forceHover || action == android.view.MotionEvent.ACTION_HOVER_MOVE) {
                dispatchGenericMotionEvent(copy);
            } else {
                dispatchTouchEvent(copy);
            }
        } finally {
            copy.recycle();
        }
    }

    private static android.view.MotionEvent copyWithTime(android.view.MotionEvent event, long eventTime) {
        int n = event.getPointerCount();
        android.view.MotionEvent.PointerProperties[] props = new android.view.MotionEvent.PointerProperties[n];
        android.view.MotionEvent.PointerCoords[] coords = new android.view.MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new android.view.MotionEvent.PointerProperties();
            event.getPointerProperties(i, props[i]);
            coords[i] = new android.view.MotionEvent.PointerCoords();
            event.getPointerCoords(i, coords[i]);
        }
        return android.view.MotionEvent.obtain(event.getDownTime(), eventTime, event.getAction(), n, props, coords,
                event.getMetaState(), event.getButtonState(), event.getXPrecision(), event.getYPrecision(),
                event.getDeviceId(), event.getEdgeFlags(), event.getSource(), event.getFlags());
    }

    /** Compose focus state of this host; the focused element's bounds in this view's pixels. */
    private final focus.FocusOwner focusOwner = new focus.FocusOwner();
    /** Called after each layout pass of this host (app.sessions.SessionTask kind 12 registers them once each). */
    public final state.ObserverSet<app.functions.NullaryFunction> layoutListeners = new state.ObserverSet<>();

    public focus.FocusOwner getFocusOwner() {
        return focusOwner;
    }

    public geometry.Bounds getFocusedBounds() {
        return focusOwner.getFocusRect();
    }

    /** Lays embedded children over the whole host, then runs the layout listeners. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
        for (app.functions.NullaryFunction listener : layoutListeners) {
            listener.invoke();
        }
    }
}
