/*
 * Tracks one rating-dialog detection: start, end and keyboard times in microseconds, plus an
 * EventStream whose payload and timestamp InsetsListener fills on API 30+. report computes the
 * dialog duration and dispatches a RatingDialogData through SessionEventHandler. It does so only
 * when the installer is the Google Play package, all three times are positive and end is after
 * start. reset then detaches the insets listener and clears state for the next detection.
 * EndDetectionTask calls report and then reset on the executor.
 */
package app.ratingdialog;

import kotlin.jvm.internal.Intrinsics;
import app.telemetry.EventStream;
import app.wrapper.AppContextProvider;
import app.events.ReportAction;
import kotlin.text.StringsKt;
import app.util.MiscUtils;

import app.session2.SessionEventHandler;
import app.settings.FlagReader;
import app.settings.RatingConfig;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class RatingDialogTracker {
    public final Executor executor;
    /**
     * Null means not yet set; report treats null as 0 when computing durations.
     */
    public Long startMicros;
    public Long endMicros;
    public Long keyboardMicros;
    public final RatingConfig detectionConfigs;
    public final FlagReader sessionConfigs;
    /**
     * source holds a WeakReference to an ActivityInsetsTracker, payload holds the time the
     * keyboard was shown, and timestamp holds the accumulated keyboard time.
     */
    public final EventStream state;

    public RatingDialogTracker(Executor executor, EventStream eventStream, RatingConfig ratingConfig, FlagReader flagReader) {
        Intrinsics.checkNotNullParameter(ratingConfig, "ratingDialogDetectionConfigs");
        Intrinsics.checkNotNullParameter(flagReader, "sessionConfigurations");
        this.executor = executor;
        this.state = eventStream;
        this.detectionConfigs = ratingConfig;
        this.sessionConfigs = flagReader;
    }

    /**
     * The listener is detached and the EventStream cleared only on API 30+, the only level where
     * InsetsListener records anything. The three Long fields are cleared on every API level.
     */
    public static final void reset(RatingDialogTracker ratingDialogTracker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            EventStream eventStream = ratingDialogTracker.state;
            Object obj = eventStream.source;
            if (obj != null) {
                // If source holds anything other than a WeakReference, the cast throws
                // ClassCastException, which EndDetectionTask catches and logs.
                WeakReference weakReference = (WeakReference) obj;
                ActivityInsetsTracker activityInsetsTracker = (ActivityInsetsTracker) weakReference.get();
                if (activityInsetsTracker != null) {
                    Activity activity = (Activity) activityInsetsTracker.activityRef.get();
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View decorView = window.getDecorView();
                            if (decorView != null) {
                                decorView.setOnApplyWindowInsetsListener(null);
                            }
                        }
                    }
                }
            }
            // Cleared even when the activity is already gone, so a stale shown-time or accumulated
            // keyboard time cannot carry into the next detection.
            eventStream.source = null;
            eventStream.payload = null;
            eventStream.timestamp = 0L;
        }
        ratingDialogTracker.startMicros = null;
        ratingDialogTracker.endMicros = null;
        ratingDialogTracker.keyboardMicros = null;
    }

    public static final void report(RatingDialogTracker ratingDialogTracker) {
        Long end = ratingDialogTracker.endMicros;
        long endValue = end != null ? end.longValue() : 0L;
        Long start = ratingDialogTracker.startMicros;
        // Computed before any check. For example, start 1,000,000 and end 4,500,000 give a dialog
        // duration of 3,500,000 µs.
        long dialogDuration = endValue - (start != null ? start.longValue() : 0L);
        Long keyboard = ratingDialogTracker.keyboardMicros;
        long keyboardValue = keyboard != null ? keyboard.longValue() : 0L;
        Context context = AppContextProvider.getContext();
        String installer;
        // Falls back to "other" when there is no context or no installer name, and "other" then
        // fails the Google Play check below.
        if (context == null || (installer = MiscUtils.getInstallerPackageName(context)) == null) {
            installer = "other";
        }
        // Only installs from Google Play are reported.
        if (!Intrinsics.areEqual(StringsKt.trim((CharSequence) installer).toString(), "com.android.vending")) {
            return;
        }
        Long startCheck = ratingDialogTracker.startMicros;
        // Every time field must be non-null and positive; any zero or missing value ends the
        // report silently.
        if (startCheck != null && startCheck.longValue() > 0) {
            Long endCheck = ratingDialogTracker.endMicros;
            if (endCheck != null && endCheck.longValue() > 0) {
                Long keyboardCheck = ratingDialogTracker.keyboardMicros;
                if (keyboardCheck != null && keyboardCheck.longValue() > 0) {
                    Long latestEnd = ratingDialogTracker.endMicros;
                    long latestEndValue = latestEnd != null ? latestEnd.longValue() : 0L;
                    Long latestStart = ratingDialogTracker.startMicros;
                    // Equal or reversed times are dropped; for example, start 5,000 with end 5,000
                    // reports nothing.
                    if (latestEndValue <= (latestStart != null ? latestStart.longValue() : 0L)) {
                        return;
                    }
                    Long keyboardDuration;
                    // keyboardMicros only gates reporting. The reported keyboard duration is the
                    // insets-measured state.timestamp on API 30+, or null when that is 0 or less;
                    // below API 30 it is 0.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        long timestamp = ratingDialogTracker.state.timestamp;
                        keyboardDuration = Long.valueOf(timestamp);
                        if (timestamp <= 0L) {
                            keyboardDuration = null;
                        }
                    } else {
                        keyboardDuration = 0L;
                    }
                    SessionEventHandler.dispatch(new ReportAction(new RatingDialogData(endValue, dialogDuration, keyboardDuration)), true);
                }
            }
        }
    }
}
