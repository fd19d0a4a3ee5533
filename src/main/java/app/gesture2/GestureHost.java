package app.gesture2;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import app.chat.sync.ActivityTracker;
import app.gesture.GestureDefaults;
import app.gesture.GestureTargetFinder;
import app.gesture.ViewTarget;
import app.providers.PrefsFactory;
import app.util.ErrorLogger;
import base.Pair2;
import tasks.SessionTracker;
import tasks.ViewDescriptor;

/**
 * As used by its callers (TapGestureListener, PinchGestureListener, the first commit's
 * TaskRunnable kind 0): the repro steps' touch recorder. It gets each touch of the app's windows
 * (tracking.TouchTracker), runs it through its gesture detectors and records each gesture on the
 * touched view (app.gesture.GestureTargetFinder) as a step of the steps tracker; a plain tap is
 * recorded as TAP on ACTION_UP.
 */
public final class GestureHost {
    private static GestureHost instance;

    /** A double tap / long press was dispatched since the last down. */
    public boolean doubleTapped;
    public boolean longPressed;
    private boolean dispatched;
    private final GestureDetector detector;
    private final ScaleGestureDetector scaleDetector;

    private GestureHost() {
        detector = new GestureDetector(app.wrapper.AppContextProvider.getContext(), new TapGestureListener(this));
        scaleDetector = new ScaleGestureDetector(app.wrapper.AppContextProvider.getContext(), new PinchGestureListener(this));
    }

    /** Takes a touch of the window in front (on the main thread). */
    public static void onTouch(MotionEvent event) {
        if (app.wrapper.AppContextProvider.getContext() == null || !PrefsFactory.getStepsTask().isEnabled()) {
            return;
        }
        if (instance == null) {
            instance = new GestureHost();
        }
        GestureHost host = instance;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            host.doubleTapped = false;
            host.longPressed = false;
            host.dispatched = false;
        }
        host.detector.onTouchEvent(event);
        host.scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !host.dispatched) {
            host.dispatchTouch("TAP", event);
        }
    }

    public void dispatchTouch(String gesture, MotionEvent event) {
        if (event != null) {
            dispatchPinch(gesture, event.getRawX(), event.getRawY());
        }
    }

    /** Records the gesture on the view under the point (screen coordinates). */
    public void dispatchPinch(String gesture, float x, float y) {
        dispatched = true;
        WeakReference ref = ActivityTracker.currentActivityRef;
        Activity activity = ref != null ? (Activity) ref.get() : null;
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        try {
            Pair2 target = GestureTargetFinder.findTarget(new ViewTarget(activity.getWindow().getDecorView(), GestureDefaults.defaultTransformer), x, y, gesture);
            if (target != null) {
                recordSteps((ViewTarget) target.first, (String) target.second, activity);
            }
        } catch (RuntimeException e) {
            ErrorLogger.error("IBG-Core", "Error while processing steps", e);
        }
    }

    /** Adds the gesture's step (the view's label and class) on the steps tracker's executor; a text field's own taps are not steps. */
    public static void recordSteps(ViewTarget target, String gesture, Activity activity) {
        View view = (View) target.originRef.get();
        if (view == null || view instanceof EditText && view.isFocusable()) {
            return;
        }
        Future description = target.describe();
        SessionTracker tracker = PrefsFactory.getStepsTracker();
        tracker.executor.execute(() -> {
            try {
                tracker.addStep(gesture, ((ViewDescriptor) description.get()).label, view.getClass().getName(), null, null);
            } catch (Exception e) {
                ErrorLogger.error("IBG-Core", "Something Went Wrong While Adding VUS ", e);
            }
        });
    }
}
