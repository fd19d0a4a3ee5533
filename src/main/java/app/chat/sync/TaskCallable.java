/*
 * Runs one of three background jobs chosen by kind. owner, input and extra carry that job's
 * arguments, and their types depend on kind. Kind 0 builds a UserStep from an event type and a
 * target name and records it. Kind 1 wraps a callable in a DispatchTask and returns the future
 * from submitting it, and any other kind reads multi-span data from a data store. Callers must
 * pass the types each branch casts to, or call() throws ClassCastException.
 */
package app.chat.sync;

import java.util.List;
import java.util.concurrent.Callable;

import app.bridge.MultiplexHandler;
import app.collections.EmptyResultList;
import app.files.ListOperation;
import app.network.SwitchableTask;
import app.logstore.FileOperation2;
import app.runtime.VoidResult;
import logging.SdkLogger;
import session.monitoring.AnalyticsFileProvider;
import session.monitoring.OldSpansDirectory;
import session.monitoring.DataStore;
import steps.StepRecorder;
import app.submit.CallbackSubmitter;
import app.dispatch2.DispatchTask;
import app.telemetry.InteractionEvent;
import app.telemetry.StepType;
import app.telemetry.UserStep;
import app.text.ComposeFunctions;
import app.util.ThemeUtils;

public final class TaskCallable implements Callable {
    /**
     * 0 selects step recording, 1 selects task submission, and any other value selects the span
     * read.
     */
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object extra;

    /**
     * No argument is checked here; wrong types surface only when call() casts them.
     */
    public TaskCallable(Object owner, Object input, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        List list = null;
        switch (this.kind) {
            case 0:
                ChatActionHandler chatActionHandler = (ChatActionHandler) this.owner;
                // Nothing is recorded while ThemeUtils.isForegroundBusy() returns true; the call
                // still returns VoidResult.
                if (!ThemeUtils.isForegroundBusy()) {
                    String eventType = (String) this.input;
                    String targetName = (String) this.extra;
                    UserStep userStep = new UserStep();
                    userStep.timestamp = System.currentTimeMillis();
                    userStep.setType(eventType);
                    StringBuilder message = new StringBuilder();
                    // An unknown event type leaves the message empty, but the step is still
                    // recorded. For example, ACTIVITY_PAUSED with target MainActivity gives
                    // "MainActivity was paused."
                    switch (eventType) {
                        // Application creation shares the wording used for activity creation.
                        case "ACTIVITY_CREATED":
                        case "APPLICATION_CREATED":
                            message.append(targetName);
                            message.append(" was created.");
                            break;
                        case "ACTIVITY_DESTROYED":
                            message.append(targetName);
                            message.append(" was destroyed.");
                            break;
                        case "ACTIVITY_PAUSED":
                            message.append(targetName);
                            message.append(" was paused.");
                            break;
                        case "ACTIVITY_RESUMED":
                            message.append(targetName);
                            message.append(" was resumed.");
                            break;
                        case "ACTIVITY_STARTED":
                            message.append(targetName);
                            message.append(" was started.");
                            break;
                        case "ACTIVITY_STOPPED":
                            message.append(targetName);
                            message.append(" was stopped.");
                            break;
                        case "OPEN_DIALOG":
                            // The target name fills both the container slot and the dialog slot.
                            ComposeFunctions.appendAll(message, "In container ", targetName, ": dialog ", targetName);
                            message.append(" was displayed.");
                            break;
                    }
                    userStep.message = message.toString();
                    StepType stepType = userStep.type;
                    // The details carry the type that setType derived from the event string, plus
                    // the same target name.
                    userStep.details = new InteractionEvent(stepType, targetName, null, null);
                    ((StepRecorder) chatActionHandler.target).recordStep(userStep);
                }
                return VoidResult.INSTANCE;
            case 1:
                CallbackSubmitter submitter = (CallbackSubmitter) this.owner;
                MultiplexHandler callback = (MultiplexHandler) this.extra;
                Callable callable = (Callable) this.input;
                // The callback travels inside the task together with the callable, and the future
                // from submit is returned without waiting on it.
                DispatchTask dispatchTask = new DispatchTask(callable, 19, callback);
                return submitter.executor.submit(dispatchTask);
            default:
                SwitchableTask switchableTask = (SwitchableTask) this.owner;
                ListOperation spansSelector = (ListOperation) this.input;
                DataStore dataStore = (DataStore) this.extra;
                SdkLogger.debug("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
                AnalyticsFileProvider analyticsFileProvider = new AnalyticsFileProvider();
                FileOperation2 collectStep = new FileOperation2(analyticsFileProvider, 2, switchableTask);
                // Without a database the list stays null, and an empty result list is returned in
                // its place.
                OldSpansDirectory dataSource = dataStore.database;
                if (dataSource != null) {
                    // The selector operation wraps the collect step, which wraps a new file
                    // provider and the switchable task, and the result of running them against the
                    // data source is returned.
                    list = new FileOperation2(spansSelector, 5, collectStep).operateOnMultiSpansFromParent(dataSource);
                }
                return list == null ? EmptyResultList.INSTANCE : list;
        }
    }
}
