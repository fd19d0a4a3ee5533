package app.clicks;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;

import invocation.InvocationListener;

/**
 * Invokes the SDK when the device is shaken, while started (the SDK starts it when an activity of
 * the app resumes and stops it when the activity pauses).
 */
public final class ShakeInvoker implements TouchHandler, ShakeDetector.Callback {

    public final InvocationListener invocationListener;
    public final ShakeDetector detector;
    public volatile boolean active;

    public ShakeInvoker(Context context, InvocationListener invocationListener) {
        this.invocationListener = invocationListener;
        this.detector = new ShakeDetector(context, this);
    }

    @Override
    public synchronized void onStart() {
        if (!active) {
            active = detector.start();
        }
    }

    @Override
    public synchronized void onStop() {
        detector.stop();
        active = false;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
    }

    /** A shake never takes touches away from the app. */
    @Override
    public boolean isTouchIntercepted() {
        return false;
    }

    @Override
    public void onShakeDetected() {
        Log.d("IBG-Core", "Shake detected, invoking SDK");
        invocationListener.onInvoke(null);
    }
}
