package sync;

import java.util.List;

import app.bugs.store.FontRequestConfig;
import app.network.RequestCallbacks;
import app.tasks3.ActionClickListener;
import app.util.ErrorLogger;
import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.model.session.SessionsBatchDTO;
import errors.RateLimitError;
import storage.Snapshot;

/**
 * The answer handler of one sessions batch request (app.tasks3.DispatchRunnable kind 0, through
 * holders.RectsHolder kind 15): a sent batch's sessions leave the session table; a rate-limit
 * answer stores when the limit ends (later batches are skipped until then) and drops the batch's
 * sessions; other errors are logged and the sessions stay for the next sync.
 */
public final class SessionTask implements RequestCallbacks {
    public final n_2 manager;
    public final SessionsBatchDTO batch;
    public final List<String> ids;
    public final int kind;

    public SessionTask(n_2 manager, SessionsBatchDTO batch, List<String> ids, int kind) {
        this.manager = manager;
        this.batch = batch;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        FontRequestConfig.deleteSessions(ids);
    }

    @Override
    public void onError(Object error) {
        if (error instanceof RateLimitError) {
            Snapshot snap = (Snapshot) ActionClickListener.state.getValue();
            if (snap != null) {
                snap.putLong("sessions_rate_limited_until", System.currentTimeMillis() + ((RateLimitError) error).period * 1000L);
            }
            if (manager.d instanceof FontRequestConfig) {
                ((FontRequestConfig) manager.d).recordRateLimited(ids);
            }
            FontRequestConfig.logRateLimited(ids);
            return;
        }
        ErrorLogger.logError("IBG-Core", "Something went wrong while syncing sessions", error instanceof Throwable ? (Throwable) error : null);
    }
}
