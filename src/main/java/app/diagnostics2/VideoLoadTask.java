package app.diagnostics2;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.X_2;

/**
 * A measurement request answered through a receiver (app.async.TaskRunnable kind 7 queues it on the
 * client). Kind 6: the current session id (Bundle "r"), or null while measurement is disabled or
 * there is no session.
 */
public final class VideoLoadTask implements Runnable {
    private final MeasurementManager manager;
    private final MeasurementState state;
    private final X_2 receiver;
    private final int kind;

    public VideoLoadTask(MeasurementManager manager, MeasurementState state, X_2 receiver, int kind) {
        this.manager = manager;
        this.state = state;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        Bundle result = null;
        if (kind == 6 && state != null && state.enabled && state.sessionId != 0L) {
            result = new Bundle();
            result.putLong("r", state.sessionId);
        }
        try {
            receiver.h(result);
        } catch (RemoteException e) {
            manager.getLogger().errorLog.log("Failed to send the measurement result: " + e.getMessage());
        }
    }
}
