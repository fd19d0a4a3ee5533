package app.dispatch4;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

import network.AppTokenProvider;

/**
 * The SDK's settings singleton (getInstance()): the locale of its screens and whether a screen
 * recording is running, kept in memory for the process. Made with a kind, it is one of the
 * small function objects the SDK hands around; kind 24 is the app-token provider of
 * network.RequestBuilder, reading the token the SDK was built with.
 */
public final class ApplicationState implements AppTokenProvider {

    private static final ApplicationState INSTANCE = new ApplicationState(0);

    private static volatile boolean recordingEnabled;

    public final int kind;

    public ApplicationState(int kind) {
        this.kind = kind;
    }

    public static ApplicationState getInstance() {
        return INSTANCE;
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
}
