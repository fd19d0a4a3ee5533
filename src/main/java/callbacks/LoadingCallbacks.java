package callbacks;

import lifecycle.LifecycleCallbacks;

/**
 * As used by its callers (screenloading.ScreenLoadingFeature, ScreenLoadingStopTask): the
 * screen-loading tracer's callbacks (screenloading.ScreenLoadingTracer).
 */
public interface LoadingCallbacks extends LifecycleCallbacks {
}
