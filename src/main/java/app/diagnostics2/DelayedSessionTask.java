/*
 * Delayed work that runs through DelayedTask's shared main-looper handler. In mode 0 the owner is
 * an EngagementTracker: it records engagement at the current elapsed-realtime and then stores a
 * fresh elapsed-realtime as the last activity time. Other modes treat the owner as an UploadRunner
 * and start an upload. The engagement tracker's timer is this class, which the lifecycle task
 * cancels on pause and resume.
 */
package app.diagnostics2;

import app.lambda2.IconLoadCallback;

import android.os.SystemClock;
import app.engagement.EngagementTracker;

public final class DelayedSessionTask extends DelayedTask {
    public final int mode;
    public final Object owner;

    public DelayedSessionTask(Object reference, IconLoadCallback host, int mode) {
        super(host);
        this.mode = mode;
        owner = reference;
    }

    @Override
    public final void execute() {
        switch (mode) {
            case 0: {
                EngagementTracker trigger = (EngagementTracker) owner;
                ((MetricsSession) trigger.session).checkOnWorkerThread();
                MetricsSession session = (MetricsSession) trigger.session;
                ServiceHost host = (ServiceHost) session.host;
                host.clock.getClass();
                // Elapsed realtime is used here rather than wall-clock time, and recordEngagement
                // is called with both boolean flags false.
                trigger.recordEngagement(SystemClock.elapsedRealtime(), false, false);

                ActivityResultHandler resultHandler = host.getActivityResultHandler();
                host.clock.getClass();
                long m = SystemClock.elapsedRealtime();
                resultHandler.setLastActivityTime(m);
                return;
            }
            default: {
                UploadRunner runner = (UploadRunner) owner;
                runner.checkInitialized();
                runner.getLogger().verbose.log("Starting upload from DelayedRunnable");
                runner.uploader.startUpload();
                return;
            }
        }
    }
}
