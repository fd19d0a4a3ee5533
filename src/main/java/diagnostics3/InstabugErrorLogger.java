/*
 * Static helpers that hand SDK events and timing traces to background work, report non-fatal
 * errors and test whether a stack trace passes through com.instabug classes. logSdkEvent and
 * submitTrace both capture the stack trace on the calling thread before the hand-off, so the
 * snapshot shows the caller and not the worker. The two frame checks differ only in that the
 * filtered one removes IBGDiagnostics frames and skips one leading frame.
 */
package diagnostics3;

import app.diagnostics4.DiagnosticsTracer;

import app.diagnostics4.TraceRunnable;

import app.media2.Logger2;

import app.runner.DispatchTask2;

import app.util.ErrorLogger;

import app.util.InstabugBridge;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;



import kotlin.text.StringsKt;

import registry.ExecutorRegistry;

import events.SdkEventSink;

import java.util.Iterator;



import providers.ServiceProvider;

/**
 * Abstract class for logging errors specific to Instabug.
 */
public abstract class InstabugErrorLogger {
    public static final String[] builderThreadNames = {"builder-main", "builder-bg"};
    public static final String[] crossPlatformInitThreadNames = {"core-cp-init", "cr-cp-init", "apm-cp-init"};

    public static void logSdkEvent(String key) {
        SdkEventSink sdkEventSink;
        synchronized (ServiceProvider.class) {
            // A new sink is made on every call, and its construction is serialized on the
            // ServiceProvider class lock.
            sdkEventSink = new SdkEventSink(11);
        }
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        Intrinsics.checkNotNullParameter(key, "key");
        // The key, sink and stack snapshot go into a DispatchTask2, whose run method is passed by
        // reference to InstabugBridge.run under the given name.
        InstabugBridge.run("ZennoNor.logSDKEvent", new DispatchTask2(key, sdkEventSink, elements, 23)::run);
    }

    public static void submitTrace(long startTimestamp, long endTimestamp, String key) {
        DiagnosticsTracer tracer = ExecutorRegistry.getTracer();
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        TraceRunnable traceRunnable = new TraceRunnable(tracer, stackTrace, startTimestamp, endTimestamp, key);
        // The trace runs on the tracer's executor, so this call returns without waiting for it.
        tracer.executor.execute(traceRunnable);
    }

    public static void logError(String message, String tag, Throwable throwable) {
        // The non-fatal report is sent first, then the tag and message are logged.
        Logger2.reportNonFatalWithResult(message, throwable);
        ErrorLogger.log(tag, message);
    }

    /**
     * Null or empty arrays return false, and null frames are skipped. Example: [java.lang.Thread,
     * com.instabug.library.X] gives true at the second frame.
     */
    public static final boolean hasInstabugElement(StackTraceElement[] stackTrace) {
        StackTraceElement found = null;
        if (stackTrace != null && stackTrace.length != 0) {
            Sequence sequence = ArraysKt.asSequence(stackTrace);
            Sequence frames = SequencesKt.filterNotNull(sequence);
            Iterator iterator = frames.iterator();
            while (iterator.hasNext()) {
                StackTraceElement element = (StackTraceElement) iterator.next();
                String className = element.getClassName();
                Intrinsics.checkNotNullExpressionValue(className, "element.className");
                if (StringsKt.startsWith(className, "com.instabug", false)) {
                    found = element;
                    break;
                }
            }
        }
        return found != null;
    }

    public static final boolean hasInstabugElementFiltered(StackTraceElement[] stackTrace) {
        StackTraceElement found = null;
        if (stackTrace != null && stackTrace.length != 0) {
            Sequence sequence = ArraysKt.asSequence(stackTrace);
            Sequence frames = SequencesKt.filterNotNull(sequence);
            // leaves out IBGDiagnostics frames
            DiagnosticsFrameFilter filter = DiagnosticsFrameFilter.INSTANCE;
            // Example: [a.B, com.instabug.IBGDiagnosticsX, com.instabug.C] becomes [a.B,
            // com.instabug.C] after filtering, then [com.instabug.C] after dropping one, so the
            // result is true. If com.instabug.C were the only frame left, the drop would remove it
            // and the result would be false.
            for (Iterator iterator = SequencesKt.drop(SequencesKt.filter(frames, filter), 1).iterator(); iterator.hasNext();) {
                StackTraceElement element = (StackTraceElement) iterator.next();
                String className = element.getClassName();
                Intrinsics.checkNotNullExpressionValue(className, "element.className");
                if (StringsKt.startsWith(className, "com.instabug", false)) {
                    found = element;
                    break;
                }
            }
        }
        return found != null;
    }

    /** Logs the SDK event named by key. */
    public static void log(Object key) {
        // String.valueOf turns a null key into "null", so logSdkEvent's null check never fails
        // from here.
        logSdkEvent(String.valueOf(key));
    }
}
