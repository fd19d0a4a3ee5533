/*
 * Fans one Choreographer frame out to a set of frame callbacks held through weak keys, so
 * callbacks nothing else references can be collected without being removed. Each callback runs in
 * turn; one that throws is turned into a failure result and handed to the executor as a
 * TaskRunnable, so the rest still run. A Throwable escaping the loop itself, such as a
 * ConcurrentModificationException from the set, is logged through errorReporter. In every case the
 * dispatcher posts itself to choreographer again, so it keeps running each frame until
 * choreographer is null.
 */
package app.frame;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;
import android.view.Choreographer;

import app.task.TaskRunnable;
import app.util.ResultHelper;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import logging.ApmLogger;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final Executor executor;
    public final ApmLogger errorReporter;
    public final Handler handler;
    public final Set callbacks;
    /**
     * Not final; null stops the re-posting in doFrame.
     */
    public Choreographer choreographer;

    public FrameCallbackDispatcher(Handler handler, Executor executor, ApmLogger errorReporter) {
        this.handler = handler;
        this.executor = executor;
        this.errorReporter = errorReporter;
        // Membership uses the callbacks' equals and hashCode, so adding the same callback twice
        // keeps one entry.
        Set newSetFromMap = Collections.newSetFromMap(new WeakHashMap());
        Intrinsics.checkNotNullExpressionValue(newSetFromMap, "newSetFromMap(WeakHashMap())");
        this.callbacks = newSetFromMap;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        try {
            try {
                for (Choreographer.FrameCallback frameCallback : (Set<Choreographer.FrameCallback>) this.callbacks) {
                    // A failing callback is reported on the executor instead of stopping the others.
                    Object result;
                    try {
                        frameCallback.doFrame(frameTimeNanos);
                        result = Unit.INSTANCE;
                    } catch (Throwable throwable) {
                        result = ResultHelper.createFailure(throwable);
                    }
                    // Only the failure result from the catch branch carries a throwable to report.
                    Throwable error = ResultUnwrapper.exceptionOrNull(result);
                    if (error != null) {
                        // The report is handed to the executor with code 10 rather than handled
                        // inside the frame.
                        this.executor.execute(new TaskRunnable(this, 10, error));
                    }
                }
            } catch (Throwable throwable) {
                this.errorReporter.logError(throwable.getMessage());
            }
        } finally {
            // Register again for the next frame.
            Choreographer choreographer2 = this.choreographer;
            if (choreographer2 != null) {
                choreographer2.postFrameCallback(this);
            }
        }
    }
}
