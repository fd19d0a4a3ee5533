/*
 * Adapts one of five kinds of receiver to a single EventListener, with the integer kind fixed at
 * construction deciding how target is cast and which handler each event reaches. Kinds 0 to 3
 * cover an ObserverWrapper, a MultiRoleHolder, a NetworkDiagnostics and an ExperimentTask, and any
 * other kind treats target as a ChainedTransformer. onEvent does the routing, while
 * getFunctionDelegate describes the same handler as a Kotlin function reference. equals and
 * hashCode both go through that delegate, so wrappers compare by the handler they stand for rather
 * than by identity.
 */
package app.lambda;

import app.chain.ChainedTransformer;
import kotlin.Function;
import coreeventbus.IBGSdkCoreEvent;
import coreeventbus.SessionEvents;
import network.diagnostics.NetworkDiagnostics;
import app.events.TimestampedEvent;
import app.events.LifecycleListener;
import app.events.MultiRoleHolder;
import java.util.concurrent.Executor;
import experiments.ExperimentTask;
import io.reactivex.disposables.Disposable;
import reactive.EventListener;
import runnables.DiagnosticsRunnable;
import app.runner.SwitchRunnable;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;
import tasks.DumpTask;
import tracking.ActivityLifeCycleEvent;
import app.util.ErrorLogger;
import app.util.ResultReporter;

public final class EventListenerWrapper implements EventListener, FunctionAdapter {
    /**
     * Selects the branch in every switch below; any value outside 0 to 3 shares the default
     * branch.
     */
    public final int kind;
    /**
     * Receiver for the handler; its runtime type must match kind, or the cast in onEvent or
     * getFunctionDelegate throws ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a mismatched pair only fails when it is first used.
     */
    public EventListenerWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        // Builds a fresh one-argument reference on every call, bound to target with its owner
        // class, method name and signature; nothing is cached.
        switch (this.kind) {
            case 0:
                return new FunctionReferenceImpl(1, (ObserverWrapper) this.target, ObserverWrapper.class, "onActivityEvent", "onActivityEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V", 0);
            case 1:
                return new FunctionReferenceImpl(1, (MultiRoleHolder) this.target, MultiRoleHolder.class, "handleEvent", "handleEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V", 0);
            case 2:
                return new FunctionReferenceImpl(1, (NetworkDiagnostics) this.target, NetworkDiagnostics.class, "handleSDKCoreEvents", "handleSDKCoreEvents(Lcom/instabug/library/core/eventbus/coreeventbus/IBGSdkCoreEvent;)V", 0);
            case 3:
                return new FunctionReferenceImpl(1, (ExperimentTask) this.target, ExperimentTask.class, "dispatchAndUpdateCurrentState", "dispatchAndUpdateCurrentState(Lcom/instabug/library/core/eventbus/AppStateEvent;)V", 0);
            default:
                return new FunctionReferenceImpl(1, (ChainedTransformer) this.target, ChainedTransformer.class, "handleEvent", "handleEvent(Ljava/lang/Object;)V", 0);
        }
    }

    @Override // reactive.EventListener
    public final void onEvent(Object obj) {
        // Each branch casts the event to the type its handler expects; kinds 0 to 2 reject a null
        // event through checkNotNullParameter, while kind 3 and the default pass it on unchecked.
        switch (this.kind) {
            case 0:
                app.chat.sync.LifecycleState lifecycleState = (app.chat.sync.LifecycleState) obj;
                Intrinsics.checkNotNullParameter(lifecycleState, "p0");
                ObserverWrapper observerWrapper = (ObserverWrapper) this.target;
                observerWrapper.getClass();
                ResultReporter.report("Terminations received lifecycle event " + lifecycleState);
                // Other lifecycle states are only reported. On STARTED a migration task bound to
                // this observer is submitted through the static submitOperation, and only after
                // that is any held disposable disposed.
                if (lifecycleState == app.chat.sync.LifecycleState.STARTED) {
                    ObserverWrapper.submitOperation(new MigrationSyncTask(0, 8, ObserverWrapper.class, observerWrapper, "migrateAndSync", "migrateAndSync()Lcom/instabug/terminations/MigrationResult;"));
                    Disposable disposable = observerWrapper.disposable;
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    // Cleared even when it was already null, so a later STARTED finds nothing left
                    // to dispose.
                    observerWrapper.disposable = null;
                    return;
                }
                return;
            case 1:
                app.chat.sync.LifecycleState applicationEvent = (app.chat.sync.LifecycleState) obj;
                Intrinsics.checkNotNullParameter(applicationEvent, "p0");
                MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.target;
                multiRoleHolder.getClass();
                int ordinal = applicationEvent.ordinal();
                LifecycleListener lifecycleListener = (LifecycleListener) multiRoleHolder.first;
                // Maps by ordinal position, not by constant name: 1 calls onStart, 2 onStop, 3
                // onForeground, 4 onBackground and 5 onReset, while 0 and anything above 5 reach
                // no callback. Reordering the enum would change which callback runs.
                switch (ordinal) {
                    case 0:
                        lifecycleListener.getClass();
                        return;
                    case 1:
                        lifecycleListener.onStart();
                        return;
                    case 2:
                        lifecycleListener.onStop();
                        return;
                    case 3:
                        lifecycleListener.onForeground();
                        return;
                    case 4:
                        lifecycleListener.onBackground();
                        return;
                    case 5:
                        lifecycleListener.onReset();
                        return;
                    default:
                        return;
                }
            case 2:
                IBGSdkCoreEvent sessionEvent = (IBGSdkCoreEvent) obj;
                Intrinsics.checkNotNullParameter(sessionEvent, "p0");
                NetworkDiagnostics networkDiagnostics = (NetworkDiagnostics) this.target;
                // Only the session END event triggers a dump; every other core event is ignored.
                if (sessionEvent.equals(SessionEvents.END)) {
                    ApplicationState.getInstance().getClass();
                    ReplayConfigProvider.getInstance();
                    // Read afresh on each END event, so a change in the provider takes effect at
                    // the next session end.
                    boolean enabled = ReplayConfigProvider.getInstance().enabled;
                    ErrorLogger.info("IBG-Core", "Session ended. Dumping network diagnostics to cache");
                    ErrorLogger.debug("IBG-Core", "ND: " + networkDiagnostics.diagnosticsWrapper);
                    DumpTask dumpTask = new DumpTask(8, networkDiagnostics);
                    // Dump right away when enabled, otherwise hand it off for later execution
                    if (enabled) {
                        dumpTask.run();
                        return;
                    }
                    // When the flag is off, the dump is wrapped and handed to the diagnostics core
                    // under the NetworkDiagnostics key instead of running inline here.
                    DiagnosticsRunnable diagnosticsRunnable = new DiagnosticsRunnable(2, dumpTask);
                    networkDiagnostics.core.submit(diagnosticsRunnable, "NetworkDiagnostics");
                    return;
                }
                return;
            case 3:
                TimestampedEvent appStateEvent = (TimestampedEvent) obj;
                ExperimentTask experimentTask = (ExperimentTask) this.target;
                // The task and event are bundled with selector 25 and handed to the task's
                // executor rather than handled on this call.
                SwitchRunnable switchRunnable = new SwitchRunnable(experimentTask, 25, appStateEvent);
                ((Executor) experimentTask.executor).execute(switchRunnable);
                return;
            default:
                ChainedTransformer chainedTransformer = (ChainedTransformer) this.target;
                // The transformed value serves only as a change key; the untransformed event is
                // what gets dispatched.
                Object transform = chainedTransformer.options.transform(obj);
                // Only dispatch when the transformed value differs from the last one seen
                if (Intrinsics.areEqual(chainedTransformer.tag, transform)) {
                    obj = null;
                }
                // Example: with tag "A", an event transforming to "A" is dropped and tag stays
                // "A"; one transforming to "B" sets tag to "B" and dispatches the event. A null
                // event is never dispatched and leaves tag unchanged.
                if (obj != null) {
                    chainedTransformer.tag = transform;
                    chainedTransformer.dispatch(obj);
                    return;
                }
                return;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Every branch behaves the same: the other object must be both an EventListener and a
        // FunctionAdapter, and equality then rests on the two function delegates, which carry the
        // bound target and method.
        switch (this.kind) {
            case 0:
                if ((obj instanceof EventListener) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 1:
                if ((obj instanceof EventListener) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 2:
                if ((obj instanceof EventListener) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            case 3:
                if ((obj instanceof EventListener) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof EventListener) && (obj instanceof FunctionAdapter)) {
                    return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same delegate that equals compares, keeping the two consistent for every
        // kind.
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            case 1:
                return getFunctionDelegate().hashCode();
            case 2:
                return getFunctionDelegate().hashCode();
            case 3:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
