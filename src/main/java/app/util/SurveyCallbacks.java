/*
 * Survey helpers. Two methods post a numbered InstabugBackgroundTask to the main thread's Handler
 * and log if posting throws. Two methods check index ranges, and one reads the SURVEYS feature
 * state. beforeShow runs an optional app callback held in a volatile field.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.support.InstabugBackgroundTask;
import app.wrapper.FeatureState;

public abstract class SurveyCallbacks {

    public static void notifySurveyShownLater() {
        try {
            // Posting only queues the task, which runs later on the main thread, so the catch
            // covers building and posting but not the task itself.
            new Handler(Looper.getMainLooper())
                    .post(new InstabugBackgroundTask(1));
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    public static void notifySurveyDismissedLater() {
        try {
            new Handler(Looper.getMainLooper())
                    .post(new InstabugBackgroundTask(0));
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    public static void checkStartEndIndices(int startIndex, int endIndex, int size) {
        // Bounds are checked before order, so start 3, end 9, size 5 gives
        // IndexOutOfBoundsException; an end equal to size is allowed, and so is start equal to
        // end.
        if (startIndex < 0 || endIndex > size) {
            throw new IndexOutOfBoundsException(
                    v.EncoderRegistry.describeRange(startIndex, endIndex, "startIndex: ", ", endIndex: ", ", size: ")
                            .append(size).toString());
        }
        if (startIndex > endIndex) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.N2_2.w(startIndex, endIndex,
                    "startIndex: ", " > endIndex: "));
        }
    }

    public static void checkFromToIndices(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(
                    v.EncoderRegistry.describeRange(fromIndex, toIndex, "fromIndex: ", ", toIndex: ", ", size: ")
                            .append(size).toString());
        }
        // Example: fromIndex 4, toIndex 2, size 5 passes the bounds test and then fails here with
        // IllegalArgumentException.
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(com.google.android.gms.internal.measurement.N2_2.w(fromIndex, toIndex,
                    "fromIndex: ", " > toIndex: "));
        }
    }

    public static boolean isSurveysEnabled() {
        // Only ENABLED counts; any other feature state reads as disabled.
        return ThemeUtils.getFeatureState("SURVEYS") == FeatureState.ENABLED;
    }

    /** The app's callback run just before a survey or announcement shows; null for none. */
    public static volatile Runnable onShowCallback;

    /** Runs the app's before-show callback, if it set one; its failure is logged. */
    public static void beforeShow() {
        // Reading the volatile field once into a local means a concurrent reset to null cannot
        // slip in between the check and the run.
        Runnable callback = onShowCallback;
        if (callback == null) {
            return;
        }
        try {
            callback.run();
        } catch (Exception e) {
            ErrorLogger.logError("IBG-Surveys", "onShowCallback failed", e);
        }
    }
}
