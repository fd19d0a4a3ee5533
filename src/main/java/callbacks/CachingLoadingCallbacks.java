package callbacks;

import lifecycle.LifecycleCallbacks;

/**
 * As used by its callers (screenloading.ScreenLoadingFeature, ScreenLoadingStopTask): the
 * callbacks that keep screen-loading traces in a tracecache.TraceCache until they can be stored.
 */
public interface CachingLoadingCallbacks extends LifecycleCallbacks {
}
