package app.common;

import app.settings.AgentSettings;

/** The SDK's settings singleton as its text and colour helpers reach it. */
public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    /** The settings the app gave the SDK; null until it set any. */
    public volatile AgentSettings settings;

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    /** a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Appends the response code and then the body label to prefix, ready for the body:
     * "... Response code: 200, Response body: ". tag is the log tag of the caller.
     */
    public static StringBuilder logResponseCode(com.instabug.library.networkv2.RequestResponse response, StringBuilder prefix, String tag, String bodyLabel) {
        prefix.append(response.getResponseCode());
        prefix.append(", ");
        prefix.append(bodyLabel.startsWith(tag) ? bodyLabel.substring(tag.length()) : bodyLabel);
        return prefix;
    }
}
