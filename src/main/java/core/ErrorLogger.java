package core;

/**
 * Appearance settings of the SDK's screens; the prompt reads the primary colour from here and
 * Instabug.setPrimaryColor sets it.
 */
public final class ErrorLogger {

    private static final ErrorLogger INSTANCE = new ErrorLogger();

    /** Opaque blue until the app sets its own colour. */
    public volatile int primaryColor = 0xFF2196F3;

    private ErrorLogger() {
    }

    public static ErrorLogger getInstance() {
        return INSTANCE;
    }

    /** The same shared settings (the name the feature-request screens use). */
    public static ErrorLogger getConfig() {
        return INSTANCE;
    }
}
