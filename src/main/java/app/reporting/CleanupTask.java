/*
 * Runs one of three jobs against a ReportScheduler, chosen by mode. Modes 0 and 2 re-run the
 * scheduler's initialize() when its config reports enabled. When the config is disabled, mode 0
 * tears down what initialize() registered and notifies the executor's callback. Mode 1 obtains a
 * shared result listener cached through a weak reference and notifies it. Each notification
 * carries Unit.INSTANCE.
 */
package app.reporting;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch2.ConditionalPropertyParcel;

import velretia.ActiveFlowTracker;
import app.flows.config.VelreTiaConfig;

import app.listeners.DefaultResultListener;
import app.listeners.ResultListener;

import app.components.SdkCore;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Set;

import kotlin.Unit;

import app.util.FlowHolder;

public final class CleanupTask implements Runnable {

    public final int mode;

    public final ReportScheduler owner;

    public CleanupTask(ReportScheduler scheduler, int i) {
        this.mode = i;
        this.owner = scheduler;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ReportScheduler scheduler = this.owner;
                if (((VelreTiaConfig) scheduler.connectivityChecker).isEnabled()) {
                    scheduler.initialize();
                    return;
                }
                // Teardown undoes the registrations: the report key leaves the SdkCore set, the
                // pending request leaves the scheduler's set and the pending task leaves the
                // registry.
                ConditionalPropertyParcel conditionalPropertyParcel = scheduler.reportKey;
                ((Set) SdkCore.getInstance().reportKeys).remove(conditionalPropertyParcel);
                if (scheduler.pendingRequest != null) {
                    ((Set) scheduler.pendingSet.tasks).remove(scheduler.pendingRequest);
                }
                // Clearing both fields matters because initialize() only creates a request and a
                // task when these are null; leaving them set would stop the next initialize() from
                // registering anew.
                scheduler.pendingRequest = null;
                if (scheduler.pendingTask != null) {
                    scheduler.registry.pendingTasks.remove(scheduler.pendingTask);
                }
                scheduler.pendingTask = null;
                ResultListener resultListener = (ResultListener) scheduler.executor.getCallback();
                // With no callback set on the executor, the teardown ends without notifying
                // anyone.
                if (resultListener != null) {
                    resultListener.notifyResult(Unit.INSTANCE);
                    return;
                }
                return;
            case 1:
                // getClass() throws NullPointerException when the clock is null, so this line only
                // checks that it is present.
                this.owner.clock.getClass();
                Reference reference = FlowHolder.listenerRef;
                ResultListener resultListener2 = null;
                Object obj = reference != null ? reference.get() : null;
                // A cleared or never-set weak reference yields null here and sends control into
                // the locked creation path.
                if (obj == null) {
                    // Create the shared listener lazily, re-checking under the lock.
                    synchronized (SdkCore.class) {
                        Reference reference2 = FlowHolder.listenerRef;
                        if (reference2 == null || (obj = reference2.get()) == null) {
                            ActiveFlowTracker tracker = FlowHolder.getTracker();
                            DefaultResultListener defaultResultListener = null;
                            // No tracker means no listener is built or cached; obj stays null, no
                            // notification is sent, and the next run tries again.
                            if (tracker != null) {
                                defaultResultListener = new DefaultResultListener(tracker, 0);
                            }
                            if (defaultResultListener != null) {
                                // Only a weak reference is kept, so once the listener is garbage
                                // collected a later run builds a new one.
                                FlowHolder.listenerRef = new WeakReference(defaultResultListener);
                            }
                            obj = defaultResultListener;
                        }
                    }
                }
                ResultListener resultListener3 = (ResultListener) (ResultListener) obj;
                if (resultListener3 != null) {
                    resultListener2 = resultListener3;
                }
                if (resultListener2 != null) {
                    resultListener2.notifyResult(Unit.INSTANCE);
                    return;
                }
                return;
            default:
                ReportScheduler scheduler2 = this.owner;
                Intrinsics.checkNotNullParameter(scheduler2, "this$0");
                // Unlike mode 0, a disabled config here leaves everything registered.
                if (((VelreTiaConfig) scheduler2.connectivityChecker).isEnabled()) {
                    scheduler2.initialize();
                    return;
                }
                return;
        }
    }
}
