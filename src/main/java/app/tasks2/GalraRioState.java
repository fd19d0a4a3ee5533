package app.tasks2;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared state object of the SDK (merged): the execution-trace state (its in-memory trace cache,
 * emptied by flush() once the stored open traces are dropped), the add-feature screen's state
 * (presenter) and the measurement recorder's event interceptor.
 */
public class GalraRioState {
    /** The presenter this state belongs to (the add-feature request screen's). */
    public Object presenter;
    /** Traces held in memory by name until they are stored. */
    public final Map<String, Object> cache;

    public GalraRioState() {
        this.cache = new HashMap<>();
    }

    /** The compose spans' store: the SDK database manager and the reader of its span rows (app.bugs.store.CounterSource). */
    public Object dbManager;
    public Object mapper;
    public Object counterSource;
    public Object executor;

    public GalraRioState(Object dbManager, Object mapper, Object counterSource, Object executor) {
        this.dbManager = dbManager;
        this.mapper = mapper;
        this.counterSource = counterSource;
        this.executor = executor;
        this.cache = new HashMap<>();
    }

    /** The WebView traces' state: their settings (an app.galrario.SdkFeatureHolder), collector, context and mapper. */
    public Object featureHolder;
    public Object collector;
    public Object contextHolder;

    public GalraRioState(Object featureHolder, Object collector, Object contextHolder, Object mapper, Map<String, Object> cache) {
        this.featureHolder = featureHolder;
        this.collector = collector;
        this.contextHolder = contextHolder;
        this.mapper = mapper;
        this.cache = cache;
    }

    public GalraRioState(Object presenter) {
        this.presenter = presenter;
        this.cache = new HashMap<>();
    }

    /** Drops the traces held in memory. */
    public void flush() {
        synchronized (this.cache) {
            this.cache.clear();
        }
    }

    /** The last failure of the add-feature request (null while none). */
    public volatile Throwable lastError;

    /** The add-feature request could not be sent: kept and logged. */
    public void onFailure(Throwable error) {
        this.lastError = error;
        android.util.Log.e("IBG-FR", "Something went wrong while sending the feature request", error);
    }
}
