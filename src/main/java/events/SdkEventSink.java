package events;

import app.functions.NullaryFunction;

/**
 * The SDK-events tracker (providers.ServiceProvider.createLogger, kind 11) that
 * diagnostics3.InstabugErrorLogger.logSdkEvent posts to (through InstabugBridge
 * "ZennoNor.logSDKEvent" with an app.runner.DispatchTask2 whose primary is this sink, secondary the
 * event key and tertiary the caller's stack trace). The event's action (events2.EventsTask) counts
 * it into the "sdk_events" table that app.zennonor.ZennoNorProvider reads for the diagnostics sync.
 */
public final class SdkEventSink {
    public final int kind;

    public SdkEventSink(int kind) {
        this.kind = kind;
    }

    /** Runs the event's action (caller is the API's name, trace the caller's stack); a failure is logged. */
    public static void runWithTrace(StackTraceElement[] trace, String caller, Object event, NullaryFunction action) {
        try {
            action.invoke();
        } catch (RuntimeException e) {
            app.util.ErrorLogger.logError("IBG-Core", caller + " failed for " + event, e);
        }
    }
}
