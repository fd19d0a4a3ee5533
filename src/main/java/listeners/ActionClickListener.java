package listeners;

import app.core2.TypedDelegate;

/**
 * Delivers a font request's retrieved typeface (kind 29) to its callback, on the callback's
 * executor.
 */
public final class ActionClickListener implements Runnable {
    private final TypedDelegate callback;
    private final int kind;
    private final Object value;

    public ActionClickListener(TypedDelegate callback, int kind, Object value) {
        this.callback = callback;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(value);
    }
}
