package app.common;

import com.instabug.library.networkv2.RequestResponse;

import app.util.ErrorLogger;

/**
 * Response logging of the SDK's requests (app.bridge.MultiplexHandler's vote request): logs the
 * prefix with the response code, and returns a builder that starts with next for the body line.
 */
public final class ResponseLog {
    private ResponseLog() {
    }

    public static StringBuilder appendPrefix(RequestResponse response, StringBuilder prefix, String tag, String next) {
        return ErrorLogger.appendResponseCode(response, prefix, tag, next);
    }
}
