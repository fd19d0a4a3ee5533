/*
 * Gives one gesture listener class several behaviours, picked by the kind code passed at
 * construction, with target cast to a different type in each branch. Kind 2 double taps call c on
 * a ScaleImageView. Kind 5 double taps commit the shape currently selected in AnnotationView.
 * Kinds 0 and 1 turn a mostly leftward fling into an invocation, but only when the matching swipe
 * detector flagged a multi-finger move beforehand. Kind 6 maps flings and confirmed single taps to
 * SessionEventListener callbacks, and kind 4 consumes taps and passes long presses to a ripple
 * view.
 */
package app.clicks;

import app.runner.TaskRunner;
import app.concurrent2.IoExecutor;
import app.util3.FlagFactory;
import app.util.ErrorLogger;
import app.wrapper.AppContextProvider;
import app.clips.ui2.DeviceHelper;
import session2.SessionEventListener;
import invocation.FeatureRegistry;
import shapes.Magnifier;
import drawing.AnnotationShape;
import bounds.BoundsRect;
import drawing.ShapeStack;
import kotlin.jvm.internal.Intrinsics;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.chat.annotation.AnnotationView;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.library.view.ScaleImageView;

import java.util.concurrent.atomic.AtomicReference;

public final class AppGestureListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * Chooses the switch branch in every callback; it must agree with the runtime type of target,
     * or the branch's cast throws ClassCastException.
     */
    public final int kind;

    /**
     * Object the callbacks act on; each branch casts it to the type its kind expects.
     */
    public final Object target;

    public AppGestureListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        switch (this.kind) {
            case 2:
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                ScaleImageView scaleImageView = (ScaleImageView) this.target;
                // Picks the factor passed to c. If the current scale is more than 0.1 above E, the
                // factor is E divided by the scale (E 1, scale 2.5 gives 0.4). Otherwise,
                // including when the scale already equals E, the factor is b divided by the scale.
                if (scaleImageView.E != scaleImageView.getScale()) {
                    float scale = scaleImageView.getScale();
                    float f = scaleImageView.E;
                    if (scale - f > 0.1f) {
                        scaleImageView.c(x, f / scaleImageView.getScale(), y);
                    } else {
                        scaleImageView.c(x, scaleImageView.b / scaleImageView.getScale(), y);
                    }
                } else {
                    scaleImageView.c(x, scaleImageView.b / scaleImageView.getScale(), y);
                }
                scaleImageView.a();
                // SimpleOnGestureListener's default returns false, so this double tap is not
                // reported as consumed.
                return super.onDoubleTap(motionEvent);
            case 3:
                Intrinsics.checkNotNullParameter(motionEvent, "e");
                motionEvent.getX();
                ((FlagFactory) this.target).getClass();
                motionEvent.getY();
                return true;
            case 5:
                // R0 is a static field on AnnotationView, so the selected shape is shared by every
                // instance. The shape is pushed to the undo stack, given non-editable bounds, and
                // R0 is cleared so no shape stays selected.
                ShapeStack shapeStack = ((AnnotationView) this.target).H0;
                AnnotationShape annotationShape = AnnotationView.R0;
                if (annotationShape != null && shapeStack != null) {
                    AnnotationShape annotationShape2 = AnnotationView.R0;
                    if (annotationShape2 != null) {
                        shapeStack.undoStack.push(annotationShape2);
                    }
                    BoundsRect boundsRect = new BoundsRect(annotationShape.bounds);
                    boundsRect.editable = false;
                    annotationShape.applyBounds(boundsRect);
                    // Magnifier shapes also decrement the view's Q0 counter and call k before the
                    // selection is cleared.
                    if (annotationShape.shape instanceof Magnifier) {
                        AnnotationView annotationView = (AnnotationView) this.target;
                        annotationView.Q0--;
                        annotationView.k();
                    }
                    AnnotationView.R0 = null;
                    ((AnnotationView) this.target).n();
                    ((AnnotationView) this.target).invalidate();
                }
                // Returns true even when nothing was selected, so the double tap is always
                // consumed for kind 5.
                return true;
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent motionEvent) {
        switch (this.kind) {
            // Reports the down event as handled, where the default would return false.
            case 6:
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        float defaultLimit;
        switch (this.kind) {
            // The fling counts only if it started to the right of where it ended, its horizontal
            // travel is at least its vertical travel, and a three-finger move was seen. For
            // example, start (500,300) and end (200,350) gives 300 ≥ 50, so it qualifies. The
            // detector is stored in the registry's reference before onInvoke runs.
            case 0:
                Intrinsics.checkNotNullParameter(motionEvent2, "e2");
                ThreeFingerSwipeDetector threeFingerSwipeDetector = (ThreeFingerSwipeDetector) this.target;
                threeFingerSwipeDetector.getClass();
                if (motionEvent != null && motionEvent.getX() > motionEvent2.getX() && motionEvent.getX() - motionEvent2.getX() >= Math.abs(motionEvent.getY() - motionEvent2.getY()) && threeFingerSwipeDetector.threeFingerSwipe) {
                    ErrorLogger.info("IBG-Core", "Three fingers swiped left, invoking SDK");
                    AtomicReference atomicReference = (AtomicReference) FeatureRegistry.getInstance().invocationReference;
                    if (atomicReference != null) {
                        atomicReference.set(threeFingerSwipeDetector);
                    }
                    threeFingerSwipeDetector.invocationListener.onInvoke(null);
                }
                // The flag is cleared after every fling, matched or not, so each invocation needs
                // a fresh three-finger move.
                threeFingerSwipeDetector.threeFingerSwipe = false;
                return false;
            case 1:
                TwoFingerSwipeDetector twoFingerSwipeDetector = (TwoFingerSwipeDetector) this.target;
                twoFingerSwipeDetector.getClass();
                // Same leftward, mostly-horizontal test as kind 0, but both events must be
                // non-null, and the work runs as TaskRunner 5 on the IO executor.
                if (motionEvent != null && motionEvent2 != null && motionEvent.getX() > motionEvent2.getX() && motionEvent.getX() - motionEvent2.getX() >= Math.abs(motionEvent.getY() - motionEvent2.getY()) && twoFingerSwipeDetector.twoFingerSwipe) {
                    IoExecutor.submit(new TaskRunner(5, this));
                }
                twoFingerSwipeDetector.twoFingerSwipe = false;
                return false;
            case 6:
                float y;
                float x;
                float absX;
                float absY;
                try {
                    // A failure computing the deltas, such as a null first event, makes the fling
                    // unhandled.
                    y = motionEvent2.getY() - motionEvent.getY();
                    x = motionEvent2.getX() - motionEvent.getX();
                    absX = Math.abs(x);
                    absY = Math.abs(y);
                } catch (Exception unused) {
                    return false;
                }
                SessionEventListener sessionEventListener = (SessionEventListener) this.target;
                try {
                    // When |dx| and |dy| are equal, the vertical branch is taken. Horizontal
                    // flings need more than 300 px of travel and more than 800 px/s of speed:
                    // rightward calls onSessionPause, leftward calls onSessionPrepared.
                    if (absX > absY) {
                        if (!(Math.abs(x) > 300.0f) || !(Math.abs(f) > 800.0f)) {
                            return false;
                        }
                        if (x > 0.0f) {
                            sessionEventListener.onSessionPause();
                        } else {
                            sessionEventListener.onSessionPrepared();
                        }
                    } else {
                        if (!(Math.abs(y) > 300.0f) || !(Math.abs(f2) > 800.0f)) {
                            return false;
                        }
                        // Tablets need a slower vertical fling than other devices
                        if (AppContextProvider.getContext() != null) {
                            defaultLimit = DeviceHelper.isTablet(AppContextProvider.getContext()) ? 3000.0f : 6000.0f;
                        } else {
                            defaultLimit = 6000.0f;
                        }
                        // Positive y travel is downward on Android, so a downward fling calls
                        // onSessionResume and an upward one calls onSessionWait.
                        if (y > 0.0f) {
                            if (Math.abs(f2) > defaultLimit) {
                                sessionEventListener.onSessionResume();
                            }
                        } else if (Math.abs(f2) > defaultLimit) {
                            sessionEventListener.onSessionWait();
                        }
                    }
                    return true;
                } catch (Exception unused) {
                    return false;
                }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        // The superclass runs for every kind before the kind-4 handling.
        super.onLongPress(motionEvent);
        switch (this.kind) {
            case 4:
                IbFrRippleView ibFrRippleView = (IbFrRippleView) this.target;
                // Passes the press event to a, then calls b with TRUE.
                ibFrRippleView.a(motionEvent);
                ibFrRippleView.b(Boolean.TRUE);
                return;
            default:
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.kind) {
            case 4:
                return true;
            // Fires only once GestureDetector has ruled out a double tap, so the session start
            // callback is not triggered by the first tap of a double tap.
            case 6:
                ((SessionEventListener) this.target).onSessionStart();
                return super.onSingleTapConfirmed(motionEvent);
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.kind) {
            case 4:
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }

    /**
     * Convenience constructor that fixes kind at 6, the session-event branch.
     */
    public AppGestureListener(SessionEventListener sessionEventListener) {
        this.kind = 6;
        this.target = sessionEventListener;
    }
}
