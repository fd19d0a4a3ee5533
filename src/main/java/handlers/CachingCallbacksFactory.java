package handlers;

import tracecache.TraceCache;

/**
 * As used by its caller (screenloading.ScreenLoadingFeature.initCaches): makes the caching
 * screen-loading callbacks (callbacks.CachingLoadingCallbacks) for a trace cache.
 */
public interface CachingCallbacksFactory {
    Object create(TraceCache traceCache);
}
