package app.util;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's logger: each call writes its message under the given tag to the Android log, at the
 * level its name gives. The names are the ones the callers use; several mean the same level.
 */
public final class ErrorLogger {

    /** Tag used by the calls that name none. */
    public static final String DEFAULT_TAG = "IBG-Core";

    private ErrorLogger() {
    }

    private static String text(String message) {
        return message == null ? "null" : message;
    }

    private static String tagOf(String tag) {
        return tag == null ? DEFAULT_TAG : tag;
    }

    // Verbose

    public static void verbose(String tag, String message) {
        Log.v(tagOf(tag), text(message));
    }

    public static void logVerbose(String tag, String message) {
        verbose(tag, message);
    }

    public static void logVerbose(String message) {
        verbose(DEFAULT_TAG, message);
    }

    // Debug

    public static void debug(String tag, String message) {
        Log.d(tagOf(tag), text(message));
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void logMessage(String tag, String message) {
        debug(tag, message);
    }

    // Info

    public static void info(String tag, String message) {
        Log.i(tagOf(tag), text(message));
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    // Warning

    public static void warn(String tag, String message) {
        Log.w(tagOf(tag), text(message));
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }

    // Error

    public static void error(String tag, String message) {
        Log.e(tagOf(tag), text(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tagOf(tag), text(message), throwable);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    /** Logs the message begun in prefix with the throwable's message added. */
    public static void logError(String tag, StringBuilder prefix, Throwable throwable) {
        error(tag, prefix.append(throwable.getMessage()).toString(), throwable);
    }

    /**
     * Logs prefix with the response's code at verbose level, and returns a builder that starts
     * with next for the caller to finish.
     */
    public static StringBuilder appendResponseCode(com.instabug.library.networkv2.RequestResponse response,
                                                   StringBuilder prefix, String tag, String next) {
        Log.v(tagOf(tag), prefix.append(response.getResponseCode()).toString());
        return new StringBuilder(next);
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void errorWithCause(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logErrorWithCause(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logException(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    public static void logWithThrowable(String tag, String message, Throwable throwable) {
        error(tag, message, throwable);
    }

    // String and map helpers that the shrinker gathered under this name, called from app.util

    /** A builder holding the label and the value, then the text that comes next. */
    public static StringBuilder buildMessage(long value, String label, String next) {
        StringBuilder builder = new StringBuilder(label);
        builder.append(value);
        builder.append(next);
        return builder;
    }

    /** The builder's text, then the separator, then the last part. */
    public static String join(StringBuilder builder, String separator, String last) {
        builder.append(separator);
        builder.append(last);
        return builder.toString();
    }

    /** An unmodifiable copy of the map. */
    public static Map toImmutable(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static Map asProperties(HashMap map) {
        return toImmutable(map);
    }

    /** The SDK's colours in use (app.util.TextClamp's link colour: the primary colour). */
    public static Colors currentColors() {
        return new Colors(core.ErrorLogger.getConfig().primaryColor);
    }

    public static final class Colors {
        public final int linkColor;

        public Colors(int linkColor) {
            this.linkColor = linkColor;
        }
    }

    /** Keeps each top-level flag of the features answer in the bug reporting's configuration. */
    public static void applyFeatures(org.json.JSONObject features) {
        java.util.Iterator<String> keys = features.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = features.opt(key);
            if (value instanceof Boolean) {
                configs.ConfigurationsProvider.INSTANCE.put(key, value);
            }
        }
    }

    /** Keeps each value of the features answer's "bugs" settings in the bug reporting's configuration. */
    public static void applySettings(org.json.JSONObject features) {
        org.json.JSONObject bugs = features.optJSONObject("bugs");
        if (bugs == null) {
            return;
        }
        java.util.Iterator<String> keys = bugs.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            configs.ConfigurationsProvider.INSTANCE.put(key, bugs.opt(key));
        }
    }
}
