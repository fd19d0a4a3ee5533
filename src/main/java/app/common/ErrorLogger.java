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
}
