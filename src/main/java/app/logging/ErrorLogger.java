package app.logging;

/**
 * The shared holder of the SDK version and the last payload handed to the error reporter
 * (SessionMapper2's version/payload providers read them).
 */
public final class ErrorLogger {
    private static final ErrorLogger INSTANCE = new ErrorLogger();

    public volatile String version;
    public volatile Object payload;

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }
}
