package frustration;

import java.lang.ref.WeakReference;

/** Turns a detected frustrating experience on a screen into a bug report (DispatchTask kind 4). */
public class FrustrationTracker {
    public final Object errorLogger;
    public final Object ref;

    public FrustrationTracker(Object errorLogger, TrackingTarget target) {
        this.errorLogger = errorLogger;
        this.ref = new WeakReference(target);
    }
}
