/*
 * Starts the session replay controller, deferring one start when the config's sessionReplayEnabled
 * flag is set: the controller is handed to IoExecutor.runDelayed and the flag is cleared, so later
 * runs call controller.run on the calling thread.
 */
package app.sessions3;

import app.replay.ReplayConfig;
import app.replay.SessionReplayConfigImpl;
import app.concurrent2.IoExecutor;
import kotlin.jvm.internal.Intrinsics;
import runnables.MultiTaskRunnable;
import kotlin.Unit;

public final class ColdLaunchSessionStarter implements SyncTask {
    public final SessionReplayController sessionController;
    public final ReplayConfig coldLaunchProvider;
    public final IoExecutor executor;
    public final long delayMillis;

    public ColdLaunchSessionStarter(SessionReplayController sessionReplayController, ReplayConfig replayConfig, IoExecutor ioExecutor) {
        Intrinsics.checkNotNullParameter(replayConfig, "coldLaunchProvider");
        this.sessionController = sessionReplayController;
        this.coldLaunchProvider = replayConfig;
        this.executor = ioExecutor;
        // Fixed 2000 ms wait, used only by the deferred branch in run.
        this.delayMillis = 2000L;
    }

    // On a cold launch the start is posted with a delay; otherwise it runs right away.
    @Override
    public final void run() {
        SessionReplayConfigImpl sessionReplayConfigImpl = (SessionReplayConfigImpl) this.coldLaunchProvider;
        boolean coldLaunch = sessionReplayConfigImpl.sessionReplayEnabled;
        Unit unit = null;
        IoExecutor ioExecutor = coldLaunch ? this.executor : null;
        SessionReplayController controller = this.sessionController;
        // The deferred branch needs both the flag and a non-null executor; otherwise unit stays
        // null and the direct call below runs.
        if (ioExecutor != null) {
            IoExecutor.runDelayed(new MultiTaskRunnable(29, controller), this.delayMillis);
            unit = Unit.INSTANCE;
            // Clearing the flag makes the deferral one-shot, e.g. a second run right after calls
            // the controller immediately.
            sessionReplayConfigImpl.sessionReplayEnabled = false;
        }
        if (unit == null) {
            controller.run();
        }
    }
}
