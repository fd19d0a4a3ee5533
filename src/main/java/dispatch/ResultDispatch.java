package dispatch;

import app.core2.TypedDelegate;

/**
 * Delivers a failed font request's reason code to its callback (kind 3), on the callback's
 * executor.
 */
public final class ResultDispatch implements Runnable {
    private final TypedDelegate callback;
    private final int reason;
    private final int kind;

    public ResultDispatch(TypedDelegate callback, int reason, int kind) {
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
