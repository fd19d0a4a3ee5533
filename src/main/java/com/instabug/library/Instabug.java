package com.instabug.library;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import java.lang.ref.WeakReference;

import app.util.InstabugBridge;
import app.wrapper.AppContextProvider;
import invocation.FeatureRegistry;

/**
 * Entry of the embedded bug-report SDK. The app builds it once from its Application with its app
 * token; after that the static calls below work, and shaking the device (while an activity of the
 * app is in front) or show() opens the SDK's prompt.
 */
public final class Instabug {

    static final String TAG = "IBG-Core";
    static final String PREFS = "instabug";
    static final String ATTRIBUTES_PREFS = "instabug_user_attributes";
    static final String KEY_USER_NAME = "ib_user_name";
    static final String KEY_USER_EMAIL = "ib_user_email";
    /** The prompt lives in the bug-reporting module, which the core does not link against. */
    static final String PROMPT_ACTIVITY = "com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity";

    private static volatile Instabug instance;

    public final Application application;
    public final String appToken;
    final Lifecycle lifecycle = new Lifecycle();
    final app.chat.sync.ActivityLifecycleObserver observer = new app.chat.sync.ActivityLifecycleObserver();
    /** This start's core event handler on app.notify.EventDispatcher. */
    app.disposable.Subscriber follower;
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);

    private Instabug(Application application, String appToken) {
        this.application = application;
        this.appToken = appToken;
        app.dispatch4.ReplayConfigProvider.getInstance().setAppToken(appToken);
        // Kept for a crash early in the next start, before the SDK is built again.
        application.getSharedPreferences("instabug", android.content.Context.MODE_PRIVATE).edit()
                .putString(settings.PersistentSettings.KEY_APP_TOKEN, appToken).apply();
    }

    /** Builds the SDK for an application and its app token. */
    public static final class Builder {
        private final Application application;
        private final String appToken;

        public Builder(Application application, String appToken) {
            this.application = application;
            this.appToken = appToken;
        }

        /**
         * Starts the SDK; a second build for the same application keeps the first instance. A
         * missing application or a blank token is refused with IllegalArgumentException.
         */
        public Instabug build() {
            if (application == null) {
                throw new IllegalArgumentException("Instabug needs the application to start");
            }
            if (appToken == null || appToken.trim().isEmpty()) {
                throw new IllegalArgumentException("Instabug needs a non-empty app token to start");
            }
            synchronized (Instabug.class) {
                long buildStart = System.currentTimeMillis();
                if (instance != null && instance.application == application) {
                    Log.w(TAG, "Instabug is already built; the new build is ignored");
                    return instance;
                }
                if (instance != null) {
                    // Bound to another application object: let go of it before starting anew.
                    instance.application.unregisterActivityLifecycleCallbacks(instance.lifecycle);
                    instance.application.unregisterActivityLifecycleCallbacks(instance.observer);
                    instance.application.unregisterComponentCallbacks(instance.observer);
                    app.notify.EventDispatcher.INSTANCE.subscribers.remove(instance.follower);
                    if (app.chat.sync.ActivityTracker.instance != null) {
                        instance.application.unregisterActivityLifecycleCallbacks(app.chat.sync.ActivityTracker.instance);
                        app.chat.sync.ActivityTracker.instance = null;
                        // ... and of its activities (the new application has shown none yet).
                        app.chat.sync.ActivityTracker.currentActivityRef = null;
                        app.chat.sync.ActivityTracker.whenResumed = null;
                    }
                    // The invokers are built again for the new application's context.
                    FeatureRegistry.getInstance().deactivate();
                    FeatureRegistry.getInstance().invokers = null;
                    // The new start fetches its features anew (not debounced by the old one's fetch).
                    ((com.instabug.library.util.TaskDebouncer) app.features.TaggedHolder.getInstance().secondary).reset();
                    // ... and so its surveys and announcements (not held back by the old one's fetch times).
                    app.core3.SurveyPrefs.setLastFetchTime(0L);
                    if (app.settings.AnnouncementSettings.getInstance() != null && app.settings.AnnouncementSettings.getInstance().editor != null) {
                        app.settings.AnnouncementSettings.getInstance().editor.putLong("announcements_last_fetch_time", 0L).apply();
                    }
                }
                Instabug sdk = new Instabug(application, appToken);
                settings.AppConfig.getConfig().defaultToken = appToken;
                // The SDK's own classes reach the application through this holder.
                if (AppContextProvider.getApplicationContext() == null) {
                    AppContextProvider.setApplicationContext(application);
                }
                // The host app's version code (ThemeUtils.getAppVersionCode: the fatal hang detector runs for a known version).
                app.chat.sync.StoreHolder.instance.store.versionCode = app.util.AppVersionHelper.getVersionCode(application);
                // The SDK's invocation manager owns the invokers (shake, swipes, floating button,
                // screenshot, from the invocation settings); an invocation opens the prompt, handing
                // it the screenshot the user took (the screenshot invoker's Uri) for the report, or
                // else the SDK's own screenshot of the screen in front.
                FeatureRegistry.getInstance().setInvocationRequestListener(source -> {
                    if (source instanceof android.net.Uri) {
                        open((android.net.Uri) source);
                    } else {
                        captureThenOpen();
                    }
                });
                // The core's activity tracking: the current activity, window hooks (touches reach
                // tracking.TouchTracker), user and repro steps, sessions. It learns of a resumed
                // activity before the invokers start on it (the floating button goes there).
                app.util.ThemeUtils.startCoreComponents(application);
                application.registerActivityLifecycleCallbacks(sdk.lifecycle);
                application.registerActivityLifecycleCallbacks(sdk.observer);
                application.registerComponentCallbacks(sdk.observer);
                com.instabug.library.core.plugin.PluginsManager.init(application);
                // The crash module's uncaught-exception handler, ahead of the current one.
                crash.UncaughtCrashHandler.install();
                // The network diagnostics: the stored daily counts, then each SDK request's outcome.
                network.diagnostics.NetworkDiagnosticsHolder.start(application);
                // This launch's data hub (files/instabug/hubs/data-hub/<launch id>): the IBG logs and
                // network logs stores work under it once the hub controller has made it.
                app.hub.HubController hub = new app.hub.HubController(java.util.Arrays.asList(
                        app.logstore.LogStores.logStore.getValue(), app.logstore.LogStores.networkLogStore.getValue()));
                app.providers.PrefsFactory.getOrderedExecutor().executeOrdered(new app.dispatch2.DispatchTask(hub, 16,
                        app.wrapper.AppLaunchIdHolder.appLaunchId.getValue()), "dh-controller-exec");
                // The SDK's features and remote config from its server (GET /features).
                settings.PrefsHolder.init(application);
                // The core's event handler (SdkEventHandler kind 1): each core state event, after the
                // core's own work, goes on to the session replay's and the data hub's executors.
                app.dispatch4.PrefsHolder diagnostics = new app.dispatch4.PrefsHolder(registry.ExecutorRegistry.getTracer(), 0, null);
                diagnostics.fillers.add(new traces.CustomTracesConfigFiller());
                diagnostics.fillers.add(new app.zennonor.SdkEventsConfigFiller());
                app.disposable.Subscriber core = new app.clicks.SdkEventHandler(1, new app.wrapper.InstabugCore(application, diagnostics));
                app.notify.EventDispatcher.INSTANCE.register(sdk.follower = event -> {
                    if (event instanceof app.state.StateKey) {
                        core.accept(event);
                    }
                    // Each session start starts the diagnostics sync, which sends the stored
                    // non-fatals once the interval (the features' diagnostics.sync_interval) passed.
                    if (event instanceof app.state.V3SessionDetails) {
                        app.network2.CallbackHub.getDiagnostics().syncIfDue();
                    }
                });
                // The SDK's network monitor: a network that comes up posts the core's network event.
                network.NetworkMonitor.register(application);
                tasks.FeaturesListener.fetch(application);
                instance = sdk;
                // The build's main-thread part is the SDK's launch trace (builder-main), reported
                // once the diagnostics settings are known (traces.CustomTracesConfigFiller).
                app.startup.StartupTraces.builderMainStart = buildStart;
                app.startup.StartupTraces.builderMainEnd = System.currentTimeMillis();
                app.startup.StartupTraces.tracesReported = false;
                Log.i(TAG, "Instabug built");
                return sdk;
            }
        }
    }

    public static boolean isBuilt() {
        return instance != null;
    }

    /** Adds or replaces a user attribute sent with reports; a null value removes it. */
    public static void setUserAttribute(final String key, final String value) {
        InstabugBridge.run("Instabug.setUserAttribute", new Runnable() {
            @Override
            public void run() {
                if (key == null || key.trim().isEmpty()) {
                    Log.e(TAG, "User attribute key is empty; the attribute is ignored");
                    return;
                }
                SharedPreferences.Editor editor = instance.application.getSharedPreferences(ATTRIBUTES_PREFS, Context.MODE_PRIVATE).edit();
                if (value == null) {
                    editor.remove(key.trim());
                } else {
                    editor.putString(key.trim(), value);
                }
                editor.apply();
            }
        });
    }

    /**
     * Logs a user event: kept in memory with its time (the user events the next session and
     * reports carry) and counted for the current user in user_events_logs (surveys and
     * announcements target by the count), in order on the "user-events" executor.
     */
    public static void logUserEvent(final String name) {
        InstabugBridge.run("Instabug.logUserEvent", new Runnable() {
            @Override
            public void run() {
                java.util.Map<String, Object> event = new java.util.LinkedHashMap<>();
                event.put("event", name);
                event.put("timestamp", System.currentTimeMillis());
                app.logs.EventOccurrenceStore.getInstance().events.add(event);
                app.concurrent2.IoExecutor.execute(() -> app.logs.EventOccurrenceStore.getInstance().addOccurrence(name), "user-events");
            }
        });
    }

    /** The colour of the SDK's buttons and icons. */
    public static void setPrimaryColor(final int color) {
        InstabugBridge.run("Instabug.setPrimaryColor", new Runnable() {
            @Override
            public void run() {
                core.ErrorLogger.getInstance().primaryColor = color;
                app.dispatch4.ReplayConfigProvider.getInstance().primaryColor = color;
            }
        });
    }

    /** Views whose area is painted over in the SDK's screenshots (screenshot.ViewFilter's private views). */
    public static void addPrivateViews(final android.view.View... views) {
        java.util.Collections.addAll(Ag.d_2.a().t, views);
    }

    /** The kinds of views masked in screenshots besides the private ones (screenshot.FilterFactory's codes: 1 text inputs, 2 labels, 3 media). */
    public static void setAutoMaskScreenshotsTypes(final int... types) {
        screenshot.FilterFactory.INSTANCE.buildFilters(types);
    }

    /**
     * Names the user in reports. An e-mail that is not valid is dropped (logged), the name is kept.
     */
    public static void identifyUser(final String username, final String email) {
        InstabugBridge.run("Instabug.identifyUser", new Runnable() {
            @Override
            public void run() {
                String checkedEmail = email == null ? "" : email.trim();
                if (!checkedEmail.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(checkedEmail).matches()) {
                    Log.w(TAG, "identifyUser: invalid e-mail \"" + checkedEmail + "\" is ignored");
                    checkedEmail = "";
                }
                instance.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_USER_NAME, username == null ? "" : username)
                        .putString(KEY_USER_EMAIL, checkedEmail)
                        .apply();
            }
        });
    }

    /** Opens the prompt (report a bug, feedback, ask a question, chats), unless it is already open. */
    public static void show() {
        open(null);
    }

    /**
     * An invocation without a screenshot of its own (shake, swipes, floating button): the SDK's
     * initial screenshot of the screen in front (app.screenshot.ScreenshotCapture.capture, private views
     * masked; saved by app.handler.MultiTypeHandler kind 3) goes with the prompt; when it can't be
     * taken (no screen, a secure window, an error) the prompt opens without it.
     */
    static void captureThenOpen() {
        Activity front = instance == null ? null : instance.resumedActivity.get();
        if (front == null) {
            open(null);
            return;
        }
        final Jd.InitialScreenshotListener told = new Jd.InitialScreenshotListener() {
            @Override
            public void a(android.net.Uri screenshotUri) {
                open(screenshotUri);
            }

            @Override
            public void c(Throwable error) {
                Log.w(TAG, "The screenshot couldn't be taken; the prompt opens without it", error);
                open(null);
            }
        };
        app.screenshot.ScreenshotCapture.capture(front, new app.handler.MultiTypeHandler(told, 3, front));
    }

    /** Opens the prompt with the screenshot its report starts from (null: none). */
    static void open(final android.net.Uri screenshot) {
        InstabugBridge.run("Instabug.show", new Runnable() {
            @Override
            public void run() {
                Activity front = instance.resumedActivity.get();
                if (front != null && TextUtils.equals(front.getClass().getName(), PROMPT_ACTIVITY)) {
                    return;
                }
                Intent intent = new Intent().setClassName(instance.application, PROMPT_ACTIVITY);
                intent.putExtra("dialog_should_override_title_desc", true);
                intent.putExtra("screenshot_uri", screenshot);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                instance.application.startActivity(intent);
            }
        });
    }

    /** The invokers listen only while an activity of the app is resumed. */
    final class Lifecycle implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            resumedActivity = new WeakReference<>(activity);
            FeatureRegistry.getInstance().activate();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (resumedActivity.get() == activity) {
                resumedActivity = new WeakReference<>(null);
            }
            FeatureRegistry.getInstance().deactivate();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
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
}
