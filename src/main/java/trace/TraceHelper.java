package trace;

import android.app.Activity;

import items.TraceResult;
import logging.ApmLogger;
import spans.TraceSpan;

/** Builds the end span of a screen's UI trace and reports an ended trace. */
public final class TraceHelper {
    private TraceHelper() {
    }

    public static TraceSpan createSpan(Activity activity, Object stateProvider, long endTime) {
        int orientation = activity.getResources().getConfiguration().orientation;
        return new TraceSpan(activity.getClass().getSimpleName(), orientation, endTime, stateProvider);
    }

    public static void report(ApmLogger logger, String name, TraceResult result) {
        logger.logDebug("Ui trace " + name + " ended, duration: " + result.getDuration() + " us");
    }
}
