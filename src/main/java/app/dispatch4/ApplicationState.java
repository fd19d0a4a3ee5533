package app.dispatch4;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.wrapper.AppContextProvider;
import app.wrapper.FeatureState;
import network.AppTokenProvider;

/**
 * The SDK's settings singleton (getInstance(); instance(), current(), getCurrent() and getState()
 * are the same accessor under the names its callers use): the locale of its screens, whether a
 * screen recording is running and the SDK settings switched on or off at run time, kept in memory
 * for the process. Made with a kind, it is one of the
 * small function objects the SDK hands around; kind 24 is the app-token provider of
 * network.RequestBuilder, reading the token the SDK was built with.
 */
public final class ApplicationState implements AppTokenProvider, Runnable {

    private static final ApplicationState INSTANCE = new ApplicationState(0);

    private static volatile boolean recordingEnabled;
    private static final Map<String, Boolean> sdkSettings = new ConcurrentHashMap<>();

    public final int kind;

    public ApplicationState(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 resumes the SDK after a pause (SdkPauser): a paused (DISABLED) SDK state becomes
     * ENABLED again, its feature state too.
     */
    @Override
    public void run() {
        if (this.kind != 4) {
            throw new IllegalStateException("Unknown task kind " + this.kind);
        }
        app.wrapper.DelegateHolder sdkState = app.wrapper.DelegateHolder.getBuildingInstance();
        synchronized (sdkState) {
            if (app.wrapper.InstabugState.DISABLED.equals(sdkState.delegate)) {
                app.util.ErrorLogger.log("IBG-Core", "Resuming Instabug SDK functionality");
                sdkState.delegate = app.wrapper.InstabugState.ENABLED;
                sdkState.state = app.wrapper.FeatureState.ENABLED;
            }
        }
        app.util.ErrorLogger.log("IBG-Core", "resumeSdk");
    }

    private static volatile String pushToken;

    /** The push notification token the app registered, or null before it has one. */
    public static String getPushToken() {
        return pushToken;
    }

    public static void setPushToken(String token) {
        pushToken = token;
    }

    /**
     * Marks the uuid migration request (old uuid -> md5 uuid) as pending (true: sent and not yet
     * answered with success) or done; kept in the SDK settings (Ag.a_2).
     */
    public static void setUuidMigrationPending(boolean pending) {
        Ag.a_2.I(pending);
    }

    /** The user's uuid from before the md5 uuid ("ib_uuid" in the SDK settings), or null. */
    public static String getOldUuid() {
        settings.PrefsHolder holder = settings.PrefsHolder.getInstance();
        return holder == null ? null : holder.preferences.getString("ib_uuid", null);
    }

    public static ApplicationState getInstance() {
        return INSTANCE;
    }

    public static ApplicationState instance() {
        return INSTANCE;
    }

    public static ApplicationState current() {
        return INSTANCE;
    }

    public static ApplicationState getCurrent() {
        return INSTANCE;
    }

    public static ApplicationState getState() {
        return INSTANCE;
    }

    /** The application context the SDK runs in; null before it is known. */
    /**
     * The platform code of the app the SDK runs in, which the APM features branch on
     * (ScreenLoadingFeature, MilaTiaController): 2 is a native Android app, which this app is
     * (cross-platform hosts have other codes).
     */
    public static int getState(Context context) {
        return 2;
    }

    /** The cache of screen-loading traces waiting to be stored (ScreenLoadingFeature.initCaches). */
    public Object createTraceCache() {
        return new tracecache.TraceCache();
    }

    public static Context getContext() {
        return AppContextProvider.getApplicationContext();
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Switches an SDK setting (e.g. a feature rolled out to a percentage of devices) on or off. */
    public static void setSdkSetting(String key, boolean enabled) {
        sdkSettings.put(key, enabled);
    }

    /** The state of an SDK setting; one never set is ENABLED or DISABLED as defaultEnabled says. */
    public static FeatureState getFeatureState(String key, boolean defaultEnabled) {
        Boolean enabled = sdkSettings.get(key);
        return (enabled != null ? enabled : defaultEnabled) ? FeatureState.ENABLED : FeatureState.DISABLED;
    }

    /** The app token the SDK was started with; null before Instabug.Builder.build(). */
    @Override
    public String getAppToken() {
        return settings.AppConfig.getConfig().defaultToken;
    }

    /** The context's current locale, else the default locale. */
    public static Locale getLocale(Context context) {
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            Locale current = Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
            if (current != null) {
                return current;
            }
        }
        return Locale.getDefault();
    }

    /** Whether a screen recording of the SDK is running (set by the recording service). */
    public static boolean isRecordingEnabled() {
        return recordingEnabled;
    }

    public static void setRecordingEnabled(boolean enabled) {
        recordingEnabled = enabled;
    }

    /** Whether the app's user is identified (false after logout, app.background.UserSessionTask). */
    private static volatile boolean identified;

    public static void setIdentified(boolean value) {
        identified = value;
    }

    /** The app's sessions count so far (ib_sessions_count in the SDK preferences), 0 before any. */
    public static int getSessionsCount() {
        settings.PrefsHolder holder = settings.PrefsHolder.getInstance();
        return holder == null || holder.preferences == null ? 0 : holder.preferences.getInt("ib_sessions_count", 0);
    }

    /** The running SDK session's id (null when none runs). */
    public static String getSessionId() {
        v3.V3Session current = app.session2.SessionEventHandler.currentSession;
        return current == null ? null : current.id;
    }

    /** The identified user's id (app.state.SessionState). */
    public static String getUserId() {
        return app.state.SessionState.getUserId();
    }
}
