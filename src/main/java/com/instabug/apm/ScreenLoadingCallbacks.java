package com.instabug.apm;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import apm.data.Timestamp;
import app.clips.ui2.ActivityKeys;
import callbacks.CachingLoadingCallbacks;
import handlers.UiLoadingMetricHandler;
import tracecache.TraceCache;
import ui.loading.ScreenLoadingWrapper;
import ui.loading.UiLoadingManager;

/**
 * Written (the caching callbacks that screenloading.ScreenLoadingFeature.initCaches registers for
 * a native app are not in the tree): an activity's loading phases, its creation, start and resume
 * (handlers.UiLoadingMetricHandler slots 0/2, 3/5, 6/8) up to the first frame after them (slot
 * 10), filled through ui.loading.UiLoadingManager's per-activity cache, measured by the SDK's
 * calculator (com.bumptech.glide.c_2) and kept in the feature's trace cache by activity until its
 * UI trace ends.
 */
final class ScreenLoadingCallbacks implements CachingLoadingCallbacks {
    private final TraceCache cache;
    private final UiLoadingManager manager = new UiLoadingManager(null, null, null);
    private final Handler main = new Handler(Looper.getMainLooper());

    ScreenLoadingCallbacks(TraceCache cache) {
        this.cache = cache;
    }

    private void phase(Activity activity, int slot) {
        manager.replaceSubHandler(ActivityKeys.keyFor(activity), new Timestamp(0), slot);
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        manager.wrapperCache.put(ActivityKeys.keyFor(activity), new ScreenLoadingWrapper(new UiLoadingMetricHandler(new com.bumptech.glide.c_2(0)), 0));
        phase(activity, 0);
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle savedInstanceState) {
        phase(activity, 2);
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        phase(activity, 3);
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        phase(activity, 5);
    }

    @Override
    public void onActivityPreResumed(Activity activity) {
        phase(activity, 6);
    }

    @Override
    public void onActivityPostResumed(final Activity activity) {
        phase(activity, 8);
        final String key = ActivityKeys.keyFor(activity);
        main.post(() -> {
            phase(activity, 10);
            ScreenLoadingWrapper loaded = (ScreenLoadingWrapper) manager.wrapperCache.remove(key);
            if (loaded != null) {
                cache.entries.put(key, loaded.handler.metricsCalculator.calculate(loaded.handler.subHandlers));
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
        manager.wrapperCache.remove(ActivityKeys.keyFor(activity));
    }
}
