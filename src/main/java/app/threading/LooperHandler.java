package app.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on a given looper (kind 1: the measurement service's delayed tasks).
 */
public final class LooperHandler extends Handler {
    public final int kind;

    public LooperHandler(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
