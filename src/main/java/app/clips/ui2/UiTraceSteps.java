package app.clips.ui2;

import android.app.Activity;

/** APM UI-trace steps: the end state of a trace, and the log line of an ended trace. */
public final class UiTraceSteps {
    private UiTraceSteps() {
    }

    /** The end state of the activity's trace: whether it was finishing, the handler's settings and the end time. */
    public static Object a(Activity activity, Object settings, Object endTime) {
        return new Object[]{activity.isFinishing(), settings, endTime};
    }

    public static void b(za.ApmLogger logger, String screenName, da.UiTrace trace) {
        logger.d("Ended ui trace for " + screenName + " (" + (trace.endMicros - trace.startMicros) + " us)");
    }
}
