package com.instabug.apm;

import android.app.Activity;
import android.app.Application;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

import apm.data.Timestamp;
import app.monitor.PowerStateCallback;
import handlers.UiLoadingMetricHandler;
import model.SessionItem;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Written (the APM's UI traces handler, whose app.ixdador controller names a listener and
 * dispatcher found nowhere, is not in the tree): the plainest UI traces, registered by the APM
 * plugin as its launch tracking is. Each activity's time from its resume to its pause is one UI
 * trace (model.SessionItem: name, class, title, start and duration in µs, refresh rate, battery
 * and power-save mode through app.monitor.PowerStateCallback), kept for the running session and
 * sent in its "uis" (app.monitor.ExtraJsonWriter kind 0). Its screen loading is the phases of its
 * creation, start and resume up to the first frame after it (handlers.UiLoadingMetricHandler's
 * slots 0/2, 3/5, 6/8 and 10), measured by the SDK's calculator (com.bumptech.glide.c_2) into
 * the trace's "sl".
 */
final class UiTraceTracker implements Application.ActivityLifecycleCallbacks {
    private final APMPlugin plugin;
    private final Map<Activity, SessionItem> open = new WeakHashMap<>();
    private final Map<Activity, UiLoadingMetricHandler> loading = new WeakHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    UiTraceTracker(APMPlugin plugin) {
        this.plugin = plugin;
    }

    private void phase(Activity activity, int slot) {
        UiLoadingMetricHandler handler = loading.get(activity);
        if (handler != null) {
            handler.subHandlers[slot] = new Timestamp(0);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        loading.put(activity, new UiLoadingMetricHandler(new com.bumptech.glide.c_2(0)));
        phase(activity, 0);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
    public void onActivityStarted(Activity activity) {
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
    public void onActivityResumed(Activity activity) {
        SessionItem item = new SessionItem();
        item.name = activity.getClass().getSimpleName();
        item.className = activity.getClass().getName();
        item.screenTitle = activity.getTitle() == null ? null : activity.getTitle().toString();
        item.startTime = new Timestamp(0).getWallTimeMicros();
        item.refreshRate = Math.round(activity.getWindowManager().getDefaultDisplay().getRefreshRate());
        PowerStateCallback power = new PowerStateCallback(item);
        BatteryManager battery = (BatteryManager) activity.getSystemService(Activity.BATTERY_SERVICE);
        if (battery != null) {
            power.onBatteryLevelChanged(battery.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
        }
        PowerManager powerManager = (PowerManager) activity.getSystemService(Activity.POWER_SERVICE);
        if (powerManager != null) {
            power.onPowerSaveModeChanged(powerManager.isPowerSaveMode());
        }
        open.put(activity, item);
    }

    @Override
    public void onActivityPostResumed(final Activity activity) {
        phase(activity, 8);
        final UiLoadingMetricHandler handler = loading.remove(activity);
        final SessionItem item = open.get(activity);
        if (handler != null && item != null) {
            main.post(() -> {
                handler.subHandlers[10] = new Timestamp(0);
                item.sessionState = handler.metricsCalculator.calculate(handler.subHandlers);
            });
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SessionItem item = open.remove(activity);
        if (item != null) {
            item.durationMicros = new Timestamp(0).getWallTimeMicros() - item.startTime;
            plugin.keepUiTrace(item);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
