/*
 * Turns tap-detector callbacks into named touch events on a shared GestureHost: double taps,
 * flings and long presses are dispatched, and single taps are ignored. The host's doubleTapped and
 * longPressed flags are read and set here, so each of those gestures is dispatched only while its
 * flag is clear. A double tap may also remove the latest recorded step before it is dispatched.
 */
package app.gesture2;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.media2.Logger2;
import app.providers.PrefsFactory;

import tasks.SessionTracker;
import tasks.StepsExecTask;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final GestureHost host;
    public MotionEvent lastDownEvent;

    public TapGestureListener(GestureHost host) {
        this.host = host;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // Saved so that onFling has an event to use when it is handed a null one.
        this.lastDownEvent = motionEvent;
        return super.onDown(motionEvent);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        GestureHost gestureHost = this.host;
        // Nothing is dispatched while the host flag is set, and the flag is set right after
        // dispatch, so later double taps are dropped for as long as it stays set.
        if (!gestureHost.doubleTapped) {
            StepsExecTask task = PrefsFactory.getStepsTask();
            if (task.isEnabled()) {
                SessionTracker captor = task.captor;
                captor.getClass();
                try {
                    // When step tracking is enabled, the latest recorded step is dropped first; a
                    // failure here is only reported as non-fatal, so DOUBLE_TAP is still
                    // dispatched.
                    captor.recorder.removeLastStep();
                } catch (Exception e) {
                        Logger2.reportNonFatal(0, "Error while removing last tap step", e);
                }
            }
            gestureHost.dispatchTouch("DOUBLE_TAP", motionEvent);
            gestureHost.doubleTapped = true;
        }
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent downMotionEvent, MotionEvent motionEvent, float velocityX, float velocityY) {
        // Uses the second (current) event and falls back to the one saved in onDown only when that
        // is null; the first parameter is not read.
        MotionEvent lastDownEvent = motionEvent;
        if (lastDownEvent == null) {
            lastDownEvent = this.lastDownEvent;
        }
        this.host.dispatchTouch("FLING", lastDownEvent);
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        GestureHost gestureHost = this.host;
        // Same guard as the double tap: dispatch once, then set the flag so repeats are skipped
        // while it stays set.
        if (!gestureHost.longPressed) {
            gestureHost.dispatchTouch("LONG_PRESS", motionEvent);
            gestureHost.longPressed = true;
        }
    }
}
