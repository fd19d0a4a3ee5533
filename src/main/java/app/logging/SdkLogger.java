package app.logging;

import app.util.ErrorLogger;

/**
 * The SDK's log lines with the message first: log(message, level, tag) with the android.util.Log
 * levels (2 verbose, 3 debug, 4 info, 5 warn, 6 error); a null tag logs under "IBG-Core".
 */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void log(String message, int level, String tag) {
        String t = tag == null ? "IBG-Core" : tag;
        switch (level) {
            case 2:
                ErrorLogger.verbose(t, message);
                break;
            case 3:
                ErrorLogger.debug(t, message);
                break;
            case 4:
                ErrorLogger.info(t, message);
                break;
            case 5:
                ErrorLogger.warn(t, message);
                break;
            default:
                ErrorLogger.error(t, message);
        }
    }

    public static void error(String message, String tag, Throwable error) {
        ErrorLogger.error(tag == null ? "IBG-Core" : tag, message, error);
    }

    /** An error line under "IBG-Core" with its throwable (level as in log(message, level, tag)). */
    public static void log(String message, int level, Throwable throwable) {
        if (throwable == null) {
            log(message, level, (String) null);
        } else {
            ErrorLogger.error("IBG-Core", message, throwable);
        }
    }
}
