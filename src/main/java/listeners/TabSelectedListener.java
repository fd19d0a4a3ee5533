package listeners;

/**
 * As used by its caller (screenloading.ScreenLoadingFeature.initCaches): the feature's
 * connector, which gives the factory of its caching callbacks (handlers.CachingCallbacksFactory).
 */
public interface TabSelectedListener {
    Object getCallbacksFactory();
}
