package app.chat.sync;

import java.util.List;
import java.util.concurrent.Callable;

import app.callbacks.ResultCallback;
import app.collections.EmptyResultList;
import app.interceptors.PoolingInterceptor;
import app.network.SwitchableTask;
import app.query.SpanQueryStep;
import app.runtime.VoidResult;
import app.sdklog.SdkLog;
import app.spans.SpanCollector;
import app.spans.SpanDataSource;
import app.spans.SpanDataStore;
import app.steps.UserStepsStore;
import app.submit.CallbackSubmitter;
import app.dispatch2.DispatchTask;
import app.telemetry.InteractionEvent;
import app.telemetry.StepType;
import app.telemetry.UserStep;
import app.text.ComposeFunctions;
import app.util.ThemeUtils;

/**
 * One Callable with three jobs chosen by kind. The types of owner, input and extra depend on kind,
 * and a mismatch fails with ClassCastException inside call().
 */
public final class TaskCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object input;
    public final Object extra;

    public TaskCallable(Object owner, Object input, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
        this.extra = extra;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Stays null when no data source exists, and the caller then gets the empty list.
        List list = null;
        switch (this.kind) {
            case 0:
                ChatActionHandler chatActionHandler = (ChatActionHandler) this.owner;
                if (!ThemeUtils.isFeatureDisabled()) {
                    // For kind 0, input is the event type and extra is the target name.
                    String eventType = (String) this.input;
                    String targetName = (String) this.extra;
                    UserStep userStep = new UserStep();
                    userStep.timestamp = System.currentTimeMillis();
                    userStep.setType(eventType);
                    StringBuilder message = new StringBuilder();
                    // Event types not listed leave the message empty. The step is still stored
                    // with that empty message.
                    switch (eventType) {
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
                            // targetName fills both the container and the dialog slots. For
                            // "Main", the message reads "In container Main: dialog Main was
                            // displayed."
                            ComposeFunctions.appendAll(message, "In container ", targetName, ": dialog ", targetName);
                            message.append(" was displayed.");
                            break;
                    }
                    userStep.message = message.toString();
                    StepType stepType = userStep.type;
                    userStep.details = new InteractionEvent(stepType, targetName, null, null);
                    ((UserStepsStore) chatActionHandler.target).add(userStep);
                }
                // Returns a unit result whether or not the step was stored.
                return VoidResult.INSTANCE;
            case 1:
                CallbackSubmitter submitter = (CallbackSubmitter) this.owner;
                ResultCallback callback = (ResultCallback) this.extra;
                Callable callable = (Callable) this.input;
                DispatchTask dispatchTask = new DispatchTask(callable, 19, callback);
                // For kind 1, the task is handed on and its Future is returned without waiting on
                // it.
                return submitter.executor.submit(dispatchTask);
            // Every kind other than 0 and 1 runs the span query.
            default:
                SwitchableTask switchableTask = (SwitchableTask) this.owner;
                PoolingInterceptor poolingInterceptor = (PoolingInterceptor) this.input;
                SpanDataStore spanDataStore = (SpanDataStore) this.extra;
                SdkLog.debug("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
                SpanCollector spanCollector = new SpanCollector();
                SpanQueryStep collectStep = new SpanQueryStep(spanCollector, 2, switchableTask);
                SpanDataSource dataSource = spanDataStore.dataSource;
                if (dataSource != null) {
                    list = new SpanQueryStep(poolingInterceptor, 5, collectStep).run(dataSource);
                }
                // Never returns null. Callers get EmptyResultList when there is no data source or
                // no result.
                return list == null ? EmptyResultList.INSTANCE : list;
        }
    }
}
