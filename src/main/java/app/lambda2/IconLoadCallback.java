package app.lambda2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.diagnostics2.MeasurementLog;

/**
 * Shrunk name of two things: whether the first icon load has been announced (started, set once
 * by whoever announces it), and the measurement service's host: its app context, the main-thread
 * scheduler its timed tasks are posted on, its log and its clock.
 */
public class IconLoadCallback {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private final Context context;
    private final Handler scheduler = new Handler(Looper.getMainLooper());
    private final MeasurementLog logger = new MeasurementLog();

    public IconLoadCallback(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    public Handler getScheduler() {
        return this.scheduler;
    }

    public MeasurementLog getLogger() {
        return this.logger;
    }

    /** The clock timed tasks use: the system's wall clock. */
    public clock.Clock getClock() {
        return clock.Clock.INSTANCE;
    }

    /** The host is usable once it has a context. */
    public void verifyState() {
        if (this.context == null) {
            throw new IllegalStateException("Measurement host has no context");
        }
    }
}
