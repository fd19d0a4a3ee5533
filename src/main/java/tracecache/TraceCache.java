package tracecache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Written from its callers (screenloading.ScreenLoadingFeature, ScreenLoadingStopTask): the
 * screen-loading traces waiting to be stored, by screen.
 */
public final class TraceCache {
    public final Map<Object, Object> entries = new LinkedHashMap<>();
}
