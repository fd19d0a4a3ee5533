package app.logging;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.lambda.DispatchLambda;
import app.logstore.JsonSource;
import app.logstore.LogStore;
import app.logstore.LogStores;

/**
 * The SDK's logger. Levels are Android's log priorities (2 verbose, 3 debug, 4 info, 5 warn,
 * 6 error); a null tag logs under "IBG-Core". Each line also goes to this launch's IBG logs
 * (app.logstore.LogStores.logStore, ibg-logs) as log_message, log_message_level and
 * log_message_date; the store's own logs while it writes one are not stored again.
 */
public final class InstabugLog {
    public static final String DEFAULT_TAG = "IBG-Core";

    private static final String[] LEVELS = {"verbose", "debug", "info", "warn", "error"};

    private static final ThreadLocal<Boolean> STORING = new ThreadLocal<>();

    private InstabugLog() {
    }

    public static void log(String message, int level, String tag) {
        Log.println(level, tag == null ? DEFAULT_TAG : tag, String.valueOf(message));
        store(message, level);
    }

    private static void store(String message, int level) {
        if (Boolean.TRUE.equals(STORING.get())) {
            return;
        }
        try {
            JSONObject json = new JSONObject().put("log_message", String.valueOf(message))
                    .put("log_message_level", LEVELS[Math.max(0, Math.min(4, level - 2))])
                    .put("log_message_date", System.currentTimeMillis());
            LogStore store = (LogStore) LogStores.logStore.getValue();
            JsonSource line = () -> json;
            store.postTask(new StoreLine(new DispatchLambda(store, 6, line)));
            // ... and, while session replay records a session, to that session's logs (IBG_LOG).
            app.logs.LogMessage entry = new app.logs.LogMessage();
            entry.message = String.valueOf(message);
            entry.level = app.logs.LogLevel.values()[Math.max(0, Math.min(4, level - 2))];
            entry.timestamp = json.getLong("log_message_date");
            app.sessions3.SessionLogStore replay = (app.sessions3.SessionLogStore) app.services2.ComponentRegistry.requestHolder.getValue();
            replay.sessionStore.executeOrdered(() -> new StoreLine(() -> replay.storeLog(entry)).invoke(), "SR-ordered-exec");
        } catch (JSONException | RuntimeException e) {
            Log.e(DEFAULT_TAG, "Couldn't store the log", e);
        }
    }

    /** The store's task writing one line; logs made while it runs are not stored. */
    private static final class StoreLine extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        private final kotlin.jvm.functions.Function0 insert;

        StoreLine(kotlin.jvm.functions.Function0 insert) {
            super(0);
            this.insert = insert;
        }

        @Override
        public Object invoke() {
            STORING.set(Boolean.TRUE);
            try {
                return insert.invoke();
            } finally {
                STORING.remove();
            }
        }
    }

    public static void log(String message, String tag) {
        log(message, Log.DEBUG, tag);
    }

    public static void verbose(String message) {
        log(message, Log.VERBOSE, null);
    }

    public static void verbose(String tag, String message) {
        log(message, Log.VERBOSE, tag);
    }

    public static void debug(String message) {
        log(message, Log.DEBUG, null);
    }

    public static void error(String tag, String message, Throwable error) {
        logError(message, tag, error);
    }

    public static void logVerbose(String message) {
        log(message, Log.VERBOSE, null);
    }

    public static void logDebug(String message) {
        log(message, Log.DEBUG, null);
    }

    public static void logWarning(String message, String tag) {
        log(message, Log.WARN, tag);
    }

    public static void logError(String message, String tag) {
        log(message, Log.ERROR, tag);
    }

    public static void logError(String message, String tag, Throwable error) {
        Log.e(tag == null ? DEFAULT_TAG : tag, String.valueOf(message), error);
        store(message, Log.ERROR);
    }

    /** The text of a log line as the SDK writes it; messages are kept as given. */
    public static String formatMessage(String message) {
        return String.valueOf(message);
    }
}
