package app.clicks;

import android.os.Handler;
import android.os.Looper;

import androidx.core.view.GestureDetectorCompat;

/**
 * Sets up a swipe invoker's gesture detection, chosen by kind: 2 = TwoFingerSwipeDetector
 * (AppGestureListener kind 1), 3 = ThreeFingerSwipeDetector (AppGestureListener kind 0). The
 * detector's handler runs on the main looper, so the task may run on any thread; the invoker is
 * active from then on.
 */
public final class GestureTask implements Runnable {
    public final int kind;
    public final Object target;

    public GestureTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        switch (kind) {
            case 2: {
                TwoFingerSwipeDetector detector = (TwoFingerSwipeDetector) target;
                synchronized (detector) {
                    detector.gestureListener = new AppGestureListener(1, detector);
                    detector.gestureDetector = new GestureDetectorCompat(detector.context, detector.gestureListener, mainHandler);
                    detector.active = true;
                }
                return;
            }
            case 3: {
                ThreeFingerSwipeDetector detector = (ThreeFingerSwipeDetector) target;
                synchronized (detector) {
                    detector.gestureDetector = new GestureDetectorCompat(detector.context, new AppGestureListener(0, detector), mainHandler);
                    detector.active = true;
                }
                return;
            }
            default:
                return;
        }
    }
}
