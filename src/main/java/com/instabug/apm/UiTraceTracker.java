package com.instabug.apm;

import android.app.Activity;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;

import apm.data.Timestamp;
import app.clips.ui2.ActivityKeys;
import app.monitor.PowerStateCallback;
import milatia.MilaTiaTracker;
import model.SessionItem;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Written (the APM's UI traces handler, whose app.ixdador controller names a listener and
 * dispatcher found nowhere, is not in the tree): the plainest UI traces, registered by the APM
 * plugin as its launch tracking is. Each activity's time from its resume to its pause is one UI
 * trace: the UI traces' tracker (anr.TraceFeatureFactory's createProcessor, milatia.MilaTiaTracker)
 * whose end (app.tasks3.DispatchRunnable kind 22) stores the trace: a model.SessionItem (name, class, title, start and duration in
 * µs, refresh rate, battery and power-save mode through app.monitor.PowerStateCallback, the
 * screen's loading from the screen-loading feature's cache) kept for the running session and sent
 * in its "uis" (app.monitor.ExtraJsonWriter kind 0). Its frames are not counted: the frame
 * dispatcher (app.frame.FrameCallbackDispatcher) posts itself again on every frame, which a
 * Robolectric looper runs without end, so no drop durations go out. With WebView traces on
 * (app.galrario.GalraRioConfig), a UI trace's page loads are its "wv" (app.webview.GalraRioListener).
 */
final class UiTraceTracker extends component.SdkComponent {
    private final APMPlugin plugin;
    private final Map<Activity, MilaTiaTracker> open = new WeakHashMap<>();
    private final Map<Activity, app.webview.GalraRioListener> webViews = new WeakHashMap<>();

    UiTraceTracker(APMPlugin plugin) {
        this.plugin = plugin;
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
        MilaTiaTracker tracker = (MilaTiaTracker) new anr.TraceFeatureFactory(0).createProcessor();
        tracker.item = item;
        tracker.traceStore = ended -> plugin.keepUiTrace(ended.item);
        open.put(activity, tracker);
        // With WebView traces on, the screen's page loads are traced into its UI trace while it shows.
        app.galrario.GalraRioConfig webViewConfig = app.components.SdkCore.getSessionStore();
        if (webViewConfig != null && webViewConfig.isTracingEnabled()) {
            item.webViewTraces = new java.util.concurrent.CopyOnWriteArrayList();
            app.webview.GalraRioListener listener = new app.webview.GalraRioListener(new app.webview.manager.GalraRioManager(webViewConfig), item.webViewTraces);
            webViews.put(activity, listener);
            registry2.GalraRioRegistry.registry.add(listener);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        registry2.GalraRioRegistry.registry.remove(webViews.remove(activity));
        MilaTiaTracker tracker = open.remove(activity);
        if (tracker != null) {
            tracker.item.durationMicros = new Timestamp(0).getWallTimeMicros() - tracker.item.startTime;
            tracker.item.sessionState = plugin.screenLoadingOf(ActivityKeys.keyFor(activity));
            new app.tasks3.DispatchRunnable(tracker, activity, Looper.getMainLooper()).run();
        }
    }
}
