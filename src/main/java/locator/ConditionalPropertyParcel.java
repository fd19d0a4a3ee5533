package locator;

import app.cache.files.ExecutionHolder;
import app.crash.CrashPrefs;
import app.performance.SurveysDbHelper;
import app.util.LazyFactory;

import cache.CrashCache;

import com.instabug.featuresrequest.ui.custom.n_2;

import instabug.util.SafeLazy;

/**
 * The early-crashes service locator (callers: crash.early): the crash preferences holder, the
 * cache handler of the early-crashes directory and the crashes' sync scope, each made once.
 */
public final class ConditionalPropertyParcel {
    private static PreferencesProvider preferencesProvider;
    private static ExecutionHolder cacheHandler;
    private static n_2 syncManager;

    private ConditionalPropertyParcel() {
    }

    /** The crash preferences ("instabug_crash_minimal"), opened on first read. */
    public static final class PreferencesStore {
        public final SafeLazy preferences = LazyFactory.create(CrashPrefs::getPreferences);
    }

    public static final class PreferencesProvider {
        public final PreferencesStore store = new PreferencesStore();
    }

    public static synchronized PreferencesProvider getPreferencesProvider() {
        if (preferencesProvider == null) {
            preferencesProvider = new PreferencesProvider();
        }
        return preferencesProvider;
    }

    /** The features' "an_crash_early_capture" (crashes go by the early path while it is on), kept in these preferences. */
    public static void parseConfigurations(String response) {
        android.content.SharedPreferences preferences = (android.content.SharedPreferences) getPreferencesProvider().store.preferences.getValue();
        if (response == null || preferences == null) {
            return;
        }
        try {
            preferences.edit().putBoolean("an_crash_early_capture", new org.json.JSONObject(response).optBoolean("an_crash_early_capture", false)).apply();
        } catch (org.json.JSONException e) {
            app.util.ErrorLogger.logError("IBG-CR", "Couldn't parse crashes in features response", e);
        }
    }

    /** Holds the early-crashes cache directory (SurveysDbHelper.createEarlyCrashesTask). */
    public static synchronized ExecutionHolder getCacheHandler() {
        if (cacheHandler == null) {
            cacheHandler = new ExecutionHolder(new SurveysDbHelper(0));
        }
        return cacheHandler;
    }

    /** The crashes' sync scope: it runs against the crash cache (its b). */
    public static synchronized n_2 getSyncManager() {
        if (syncManager == null) {
            syncManager = new n_2();
            syncManager.b = new CrashCache();
        }
        return syncManager;
    }
}
