/*
 * Holds the collaborators needed to register a report: a key, a factory for pending requests, a
 * set the requests join and a registry of pending tasks. initialize() registers at most one
 * request and one task while they are held. CleanupTask clears the two mutable fields, so a later
 * initialize() registers fresh ones.
 */
package app.reporting;

import app.dispatch2.ConditionalPropertyParcel;
import app.dispatch2.PendingRequest;
import app.dispatch2.PendingTask;

import app.flows.config.VelreTiaSettings;

import app.pause.SdkPauser;

import app.dispatch4.ApplicationState;

import app.sessions2.SessionMapper2;

import java.util.Set;

import app.executors.TaskExecutor;

import app.util.FlowHolder;
import app.util.Checks;

public final class ReportScheduler {

    public final TaskExecutor executor;

    public final app.timing.Clock clock;

    public final VelreTiaSettings connectivityChecker;

    public final ConditionalPropertyParcel reportKey;

    public final app.reports.ReportFactory reportFactory;

    public final app.experiments.ExperimentTask pendingSet;

    /**
     * Null until initialize() runs and again after CleanupTask's teardown; non-null means this
     * scheduler's request is already in the set.
     */
    public PendingRequest pendingRequest;

    public final app.registry.TaskRegistry registry;

    public PendingTask pendingTask;

    public ReportScheduler(SessionMapper2 sessionMapper2, SdkPauser sdkPauser, ApplicationState applicationState, TaskExecutor taskExecutor, app.timing.Clock clock, VelreTiaSettings velreTiaSettings, ConditionalPropertyParcel conditionalPropertyParcel, app.reports.ReportFactory reportFactory, app.experiments.ExperimentTask experimentTask, SessionMapper2 sessionMapper2_2, app.registry.TaskRegistry taskRegistry, anr.TraceFeatureFactory traceFeatureFactory) {
        this.executor = taskExecutor;
        this.clock = clock;
        this.connectivityChecker = velreTiaSettings;
        this.reportKey = conditionalPropertyParcel;
        this.reportFactory = reportFactory;
        this.pendingSet = experimentTask;
        this.registry = taskRegistry;
    }

    public final void initialize() {
        Checks.check(this.reportKey);
        // Repeat calls while a request is held do nothing, so the set does not gain a second
        // request from this scheduler.
        if (this.pendingRequest == null) {
            PendingRequest request = (PendingRequest) this.reportFactory.create();
            this.pendingRequest = request;
            ((Set) this.pendingSet.tasks).add(request);
            // The task is only made inside the request branch: if a request exists but the task is
            // null, no task is attempted until the request is cleared.
            if (this.pendingTask == null) {
                PendingTask task = FlowHolder.createPendingTask();
                // A null task is not added to the registry, and the field stays null.
                if (task != null) {
                    this.registry.pendingTasks.add(task);
                } else {
                    task = null;
                }
                this.pendingTask = task;
            }
        }
    }
}
