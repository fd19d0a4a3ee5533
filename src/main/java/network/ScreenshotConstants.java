/*
 * Derives session endpoint URLs from ApiUrls.apmUrl at class initialization, which also makes
 * ApiUrls initialize first.
 */
package network;

import strings.StringConcat;

import paths.ComposeFunctions;

public abstract class ScreenshotConstants {
    public static final String sessionsUrl;
    public static final String sessionLogsUrl;
    public static final String sessionAttachmentsUrl;

    static {
        StringBuilder append = new StringBuilder();
        String apmUrl = ApiUrls.apmUrl;
        sessionsUrl = StringConcat.concat(append, apmUrl, "/sessions/v3");
        // The :session_id placeholder is kept literally in the path.
        sessionLogsUrl = ComposeFunctions.appendPath(apmUrl, "/sessions/:session_id/logs");
        sessionAttachmentsUrl = ComposeFunctions.appendPath(apmUrl, "/sessions/:session_id/attachments");
    }
}
