/*
 * Writes debug messages to the Android log under the tag given at construction.
 */
package api;

import android.util.Log;

/**
 * Logs a client's connection messages.
 */
public class ApiClient {
    public final String tag;

    public ApiClient(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
