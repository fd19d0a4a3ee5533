package A8;

/**
 * A Runnable by kind. Kind 26 (app.lambda.DispatchLambda kind 1, run on the IO pool
 * once a view-hierarchy capture is done): unless the capture (target, app.tasks2
 * ConditionalPropertyParcel) was cancelled, its onCaptured callback gets the captured root
 * (payload, capture.CaptureNode).
 */
public final class CapturedRootDelivery implements Runnable {
    private final Object target;
    private final int kind;
    private final Object payload;

    public CapturedRootDelivery(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                app.tasks2.ConditionalPropertyParcel parcel = (app.tasks2.ConditionalPropertyParcel) target;
                if (!parcel.cancelled && parcel.onCaptured != null) {
                    parcel.onCaptured.invoke((capture.CaptureNode) payload);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
