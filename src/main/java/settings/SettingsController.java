package settings;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.tasks.TaskCompletionSource;

import settingscache.CachedSettingsFile;
import settingsmodel.SettingsRequest;
import settingsparse.SettingsParser;

/**
 * The crash reporter's settings: how they are fetched (spiCall), parsed and cached, and the
 * current settings with the task that completes when the first are loaded.
 */
public final class SettingsController {
    /** Fetches the settings JSON for a request; null when there is none. */
    public interface SpiCall {
        JSONObject invoke(SettingsRequest request) throws Exception;
    }

    public final Context context;
    public final SettingsRequest request;
    public final SettingsParser parser;
    public final CachedSettingsFile cachedSettingsIo;
    public final SpiCall spiCall;
    public final AtomicReference<Object> settings = new AtomicReference<>();
    public final AtomicReference<TaskCompletionSource<Object>> settingsTask =
            new AtomicReference<>(new TaskCompletionSource<>());

    public SettingsController(Context context, SettingsRequest request, SettingsParser parser,
                              CachedSettingsFile cachedSettingsIo, SpiCall spiCall) {
        this.context = context;
        this.request = request;
        this.parser = parser;
        this.cachedSettingsIo = cachedSettingsIo;
        this.spiCall = spiCall;
    }

    public static void logSettings(String prefix, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", prefix + json.toString());
        }
    }
}
