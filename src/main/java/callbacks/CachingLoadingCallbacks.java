package callbacks;

import lifecycle.LifecycleCallbacks;

/**
 * Written from its callers (screenloading.ScreenLoadingFeature, ScreenLoadingStopTask): the
 * callbacks that keep screen-loading traces in a tracecache.TraceCache until they can be stored.
 */
public interface CachingLoadingCallbacks extends LifecycleCallbacks {
}
