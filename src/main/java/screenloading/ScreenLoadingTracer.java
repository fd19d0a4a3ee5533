package screenloading;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import callbacks.LoadingCallbacks;
import logging.ApmLogger;
import settings2.FeatureFlags;
import text.TextDecoder;

/**
 * As used by its caller (anr.TraceFeatureFactory kind 19): the screen-loading tracer. It times
 * each activity from its creation to its first resume with the APM time source and, while UI
 * monitoring is on, keeps the last loading time per screen (loadTimesUs) on its own executor.
 */
public final class ScreenLoadingTracer implements LoadingCallbacks {
    public final FeatureFlags featureFlags;
    public final TextDecoder timeSource;
    public final Executor executor;
    public final ApmLogger logger;

    /** Creation time (monotonic microseconds) of the activities still loading. */
    private final Map<Activity, Long> startTimes = new ConcurrentHashMap<>();
    /** The last loading time (microseconds) per screen (activity class name). */
    public final Map<String, Long> loadTimesUs = new ConcurrentHashMap<>();

    public ScreenLoadingTracer(FeatureFlags featureFlags, TextDecoder timeSource, Executor executor, ApmLogger logger) {
        this.featureFlags = featureFlags;
        this.timeSource = timeSource;
        this.executor = executor;
        this.logger = logger;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        startTimes.put(activity, timeSource.monotonicMicros());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Long start = startTimes.remove(activity);
        if (start == null) {
            return;
        }
        final long durationUs = timeSource.monotonicMicros() - start;
        final String screen = activity.getClass().getName();
        executor.execute(() -> {
            if (featureFlags.isUiMonitoringEnabled()) {
                loadTimesUs.put(screen, durationUs);
                logger.logVerbose("Screen loading of " + screen + " took " + durationUs + " us");
            }
        });
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        startTimes.remove(activity);
    }
}
