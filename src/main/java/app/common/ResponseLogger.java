package app.common;

import com.instabug.library.networkv2.RequestResponse;

import app.util.ErrorLogger;

/** Logs a response's status code under tag and starts the next log line. */
public final class ResponseLogger {
    private ResponseLogger() {
    }

    /** Logs prefix + code (debug), and returns a builder holding next for the caller to finish. */
    public static StringBuilder logCode(RequestResponse response, StringBuilder prefix, String tag, String next) {
        ErrorLogger.debug(tag, prefix.append(response.getResponseCode()).toString());
        return new StringBuilder(next);
    }
}
