/*
 * Deletes rows from the diagnostics_custom_traces table of the owner's cache database, picking the
 * rows by kind: 0 deletes all rows, and any other value deletes only rows whose duration is -1.
 * Each delete holds the owner's lock, the same lock TraceRunnable holds while adding traces.
 */
package app.diagnostics4;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTraceTask implements Runnable {
    /**
     * Any value other than 0 takes the default branch in run.
     */
    public final int kind;
    public final DiagnosticsTracer owner;

    public CustomTraceTask(DiagnosticsTracer diagnosticsTracer, int i) {
        this.kind = i;
        this.owner = diagnosticsTracer;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Clears every stored custom trace
                DiagnosticsTracer tracer = this.owner;
                Intrinsics.checkNotNullParameter(tracer, "this$0");
                synchronized (tracer.lock) {
                    tracer.cacheManager.storage.database.delete("diagnostics_custom_traces", null, null);
                }
                return;
            default:
                // Clears only the traces that never got a duration
                DiagnosticsTracer unfinishedTracer = this.owner;
                Intrinsics.checkNotNullParameter(unfinishedTracer, "this$0");
                synchronized (unfinishedTracer.lock) {
                    unfinishedTracer.cacheManager.storage.database.delete("diagnostics_custom_traces", "duration = -1", null);
                }
                return;
        }
    }
}
