package tracecache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * As used by its callers (screenloading.ScreenLoadingFeature, ScreenLoadingStopTask): the
 * screen-loading traces waiting to be stored, by screen.
 */
public final class TraceCache {
    public final Map<Object, Object> entries = new LinkedHashMap<>();

    /**
     * Stores a pending trace for good (ScreenLoadingStopTask's caching kind, which nothing runs: the
     * UI traces take their screen's loading from entries); no store is known, so it throws.
     */
    public void cacheTrace(app.cache.model.SessionState trace) {
        throw new UnsupportedOperationException("screen loading traces have no store");
    }
}
