/*
 * Logs failures carried in result objects and formats lenient messages. Result-based entry points
 * pick a default tag from a flag bit. logError then takes the exception out with ResultUnwrapper,
 * reports it as a non-fatal and writes a debug line, and does nothing when there is no exception.
 * formatMessage fills %s placeholders without letting a failing toString escape.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import app.logging.CoreLog;
import app.media2.Logger2;
import app.result.ResultUnwrapper;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ErrorReporter {

    public static Object logErrorOrFallback(Object resultNRT, Object fallback, String message, String tag, int flags) {
        // Bit 8 swaps in the default tag before the null checks, so a null tag passes when that
        // bit is set. Example: flags 12 has bit 8 and gets the default tag; flags 4 does not.
        if ((flags & 8) != 0) tag = "IBG-Core";
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tag, "tag");
        logError(resultNRT, message, false, tag);
        return ResultUnwrapper.exceptionOrNull(resultNRT) == null ? resultNRT : fallback;
    }

    public static void logErrorDefaultTag(int flags, Object resultNRT, String message, String tag) {
        // Here bit 4, not bit 8, selects the default tag.
        if ((flags & 4) != 0) {
            tag = "IBG-Core";
        }
        logError(resultNRT, message, false, tag);
    }

    public static final void logError(Object resultNRT, String message, boolean attachThrowable, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Throwable error = ResultUnwrapper.exceptionOrNull(resultNRT);
        if (error != null) {
            String errorMessage = error.getMessage();
            // A null exception message becomes empty, so the reported text is the message alone
            // rather than the message followed by "null".
            if (errorMessage == null) {
                errorMessage = "";
            }
            Logger2.reportNonFatal(0, message + errorMessage, error);
        }
        Throwable sameError = ResultUnwrapper.exceptionOrNull(resultNRT);
        if (sameError != null) {
            String errorMessage = sameError.getMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            // The throwable goes to CoreLog only when attachThrowable is true, and every caller in
            // this class passes false.
            CoreLog.d(message + errorMessage, tag, !attachThrowable ? null : sameError);
        }
    }

    public static String formatMessage(String format, Object... args) {
        int length = args.length;
        String toString;
        // The first pass replaces each args element in place with its string form, so the caller's
        // array is changed.
        int i = 0;
        while (i < length) {
            Object obj = args[i];
            if (obj == null) {
                toString = "null";
            } else {
                try {
                    toString = obj.toString();
                } catch (Exception e) {
                    // When toString throws, the fallback is the class name, @ and the identity
                    // hash in hex. It is logged as a warning and wrapped like <Foo@1a2b threw
                    // java.lang.IllegalStateException>.
                    toString = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.logp(level, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(toString), e);
                    toString = "<" + toString + " threw " + e.getClass().getName() + ">";
                }
            }
            args[i] = toString;
            i++;
        }

        StringBuilder builder = new StringBuilder(format.length() + (args.length * 16));

        int argIndex = 0;
        int templateStart = 0;
        while (true) {
            length = args.length;
            if (argIndex >= length) {
                break;
            }
            // Each placeholder consumes the next argument, and the loop stops when either
            // arguments or placeholders run out. Example: format "%s-%s" with args 1, 2, 3 fills
            // "1-2" and leaves 3 for the bracket tail, giving "1-2 [3]".
            int indexOf = format.indexOf("%s", templateStart);
            if (indexOf == -1) {
                break;
            }
            builder.append(format, templateStart, indexOf);
            builder.append(args[argIndex]);
            templateStart = indexOf + 2;
            argIndex++;
        }
        // Text after the last used placeholder, including any unfilled %s, is copied as it stands.
        builder.append(format, templateStart, format.length());
        // Arguments without a matching placeholder are appended in brackets.
        if (argIndex < length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            argIndex++;
            while (argIndex < args.length) {
                builder.append(", ");
                builder.append(args[argIndex]);
                argIndex++;
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * reportFailure, reportIfFailure and report all forward unchanged to logErrorDefaultTag.
     */
    public static void reportFailure(int flags, Object resultNRT, String message, String tag) {
        logErrorDefaultTag(flags, resultNRT, message, tag);
    }

    public static void reportIfFailure(int flags, Object resultNRT, String message, String tag) {
        logErrorDefaultTag(flags, resultNRT, message, tag);
    }

    public static void report(int flags, Object resultNRT, String message, String tag) {
        logErrorDefaultTag(flags, resultNRT, message, tag);
    }

    /**
     * getOrReport and getOrDefault both forward to logErrorOrFallback with the same arguments.
     */
    public static Object getOrReport(Object resultNRT, Object fallback, String message, String tag, int flags) {
        return logErrorOrFallback(resultNRT, fallback, message, tag, flags);
    }

    public static Object getOrDefault(Object resultNRT, Object fallback, String message, String tag, int flags) {
        return logErrorOrFallback(resultNRT, fallback, message, tag, flags);
    }

    /** Reports a failure the SDK caught in a background step (logged as an SDK error). */
    public void report(Throwable error) {
        app.util.ErrorLogger.logError("IBG-Core", "background step failed: " + error.getMessage(), error);
    }

    /** An SDK error caught on a worker, reported as a non-fatal. */
    public static void reportError(Throwable throwable) {
        AppUpdateManagerFactory.reportError(throwable);
    }

    /** An out-of-memory error caught on a worker, reported under its own message. */
    public static void reportOutOfMemory(OutOfMemoryError error) {
        AppUpdateManagerFactory.reportOutOfMemory(error);
    }
}
