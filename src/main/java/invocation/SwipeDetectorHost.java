package invocation;

import android.content.Context;

import gestures.TwoFingerGestureDetector;

/** Owns the two-finger swipe detector of a swipe invoker; active once the detector exists. */
public class SwipeDetectorHost extends SwipeInvoker {
    public final Context context;
    public TwoFingerGestureDetector gestureDetector;
    public volatile boolean active;

    public SwipeDetectorHost(Context context, InvocationListener invocationListener) {
        super(invocationListener);
        this.context = context;
    }
}
