package app.diagnostics2;

import android.os.Handler;
import android.os.Looper;

/**
 * Retries trigger registration after a delay (kind 0): when it runs, the registrar goes on with
 * its pending triggers.
 */
public final class RetryTask implements Runnable {
    public final TriggerRegistrar registrar;
    public final MeasurementService service;
    public final int kind;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RetryTask(TriggerRegistrar registrar, MeasurementService service, int kind) {
        this.registrar = registrar;
        this.service = service;
        this.kind = kind;
    }

    /** Runs once, delayMillis from now; a later call replaces an earlier pending one. */
    public void schedule(long delayMillis) {
        this.handler.removeCallbacks(this);
        this.handler.postDelayed(this, delayMillis);
    }

    public void cancel() {
        this.handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        this.registrar.registerNext();
    }
}
