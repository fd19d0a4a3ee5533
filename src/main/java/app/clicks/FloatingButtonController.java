package app.clicks;

import app.async.TaskRunnable;
import app.chat.sync.ActivityTracker;
import app.concurrent2.IoExecutor;
import invocation.InvocationListener;
import app.runner.TaskRunner;
import app.util.ErrorLogger;
import app.wrapper.TagInterface;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.bug.R;
import com.instabug.bug.invocation.invoker.FloatingButtonInvoker$FloatingButtonFrameLayout;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.FutureTask;

/**
 * Shows and removes the floating report button and handles taps on it.
 */
public final class FloatingButtonController
        implements TouchHandler, View.OnClickListener {

    public int dragThreshold;
    public float alpha;

    public int state;
    public int marginTop;
    public int marginLeft;
    public int offsetX;
    public int offsetY;
    public int touchSlop;

    public WeakReference containerRef;
    public WeakReference layoutRef;      // the floating button layout
    public FrameLayout.LayoutParams layoutParams;

    public InvocationListener bugReporter;
    /** The button's saved layout state; a restart (FabStateTask kind 1) drops it. */
    public Object savedState;

    // Screen geometry and the button's size/position (px), refreshed when the button is added
    // (app.async.TaskRunnable kind 1); buttonRef holds the button itself.
    public int orientation;
    public float density;
    public int screenWidth;
    public int screenHeight;
    public int realScreenWidth;
    public int buttonSize;
    public int buttonX;
    public int buttonY;
    public WeakReference buttonRef;

    /**
     * Takes the button off the screen before it is added again: the container added to the
     * decor view is detached and emptied, then the floating layout (if any) goes too.
     */
    public final void removeButton() {
        Reference ref = this.containerRef;
        Object container = ref == null ? null : ref.get();
        if (container instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) container;
            group.removeAllViews();
            if (group.getParent() instanceof ViewGroup) {
                ((ViewGroup) group.getParent()).removeView(group);
            }
        }
        this.containerRef = null;
        this.buttonRef = null;
        removeFloatingView();
    }

    /** Remove all views from the current layout and detach it from its parent. */
    public final void removeFloatingView() {
        Reference ref = this.layoutRef;
        if (ref == null) return;

        FloatingButtonInvoker$FloatingButtonFrameLayout layout =
                (FloatingButtonInvoker$FloatingButtonFrameLayout) ref.get();
        // The layout may already have been garbage-collected.
        if (layout == null) return;

        layout.removeAllViews();
        // Cleared even when the layout cannot be detached below, because its children are already
        // gone.
        this.containerRef = null;

        if (layout.getParent() != null && layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
            // The reference is cleared only after a successful detach; a layout without a
            // ViewGroup parent stays referenced.
            this.layoutRef = null;
        }
    }

    /** Adds the button to the current activity unless that activity is excluded. */
    @Override
    public final void onStart() {
        Activity current = ActivityTracker.instance.getCurrentActivity();
        if (current == null) return;

        String className = current.getClass().getName();
        // Activities implementing TagInterface, or whose class name matches this text, never get
        // the button.
        if ((current instanceof TagInterface) || className.contains("PlayCoreDialogWrapperActivity")) {
            return;
        }

        IoExecutor.post(new TaskRunnable(
                1, this, current, false));
    }

    @Override
    public final void onStop() {
        IoExecutor.post(new FabStateTask(this, 0));
    }

    @Override
    public final void onTouch(MotionEvent event) {
    }

    @Override
    public final boolean isTouchIntercepted() {
        String errorTag     = "IBG-Core";
        String errorMessage = "Error happened while checking floating button visibility";
        Exception error = null;

        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Main thread — the window view tree can be checked directly
                Activity activity = ActivityTracker.instance.getActivity();
                boolean exists = activity != null
                        && activity.getWindow() != null
                        && activity.getWindow().findViewById(R.id.instabug_fab_container) != null;
                return exists;
            } else {
                // Other thread — run the check through the executor and wait for the result
                FabVisibilityCheck checkTask = new FabVisibilityCheck(0);
                FutureTask<Boolean> future = new FutureTask(checkTask);
                IoExecutor.post((Runnable) future);
                // Blocks the calling thread until the executor has run the check; any failure
                // falls through to the log and returns false.
                return future.get();
            }
        } catch (InterruptedException e) {
            error = e;
            // Restores the interrupt flag that the catch cleared, so code further up the stack
            // still sees the interruption.
            Thread.currentThread().interrupt();
            errorMessage = "InterruptedException happened while checking floating button visibility";
        } catch (Exception e) {
            error = e;
        }

        ErrorLogger.logError(errorTag, errorMessage, error);
        // Any error is reported as no button present rather than rethrown.
        return false;
    }

    @Override
    public final void onClick(View view) {
        // The button is removed before the follow-up task is queued, so it cannot be tapped twice.
        this.removeFloatingView();
        IoExecutor.execute(new TaskRunner(
                2, this));
    }
}
