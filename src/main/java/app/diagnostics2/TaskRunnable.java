/*
 * Runs one of five jobs chosen by kind, casting the same six Object fields to different types in
 * each branch. Kinds 0 and 1 fetch conditional properties from the measurement service, 2 runs a
 * Callable against a lazily prepared model resource with cancellation checks, 3 syncs an array of
 * log files, and any other value handles a UI trace when an activity pauses. Each branch hands its
 * outcome to a holder or callback instead of returning it. The caller must fill the fields in the
 * layout that its kind casts them to.
 */
package app.diagnostics2;

import android.app.Activity;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.util.ErrorLogger;

import app.clips.ui2.ApmScreenNames;
import app.clips.ui2.UiTraceSteps;
import app.clips.ui2.ApmFailureLog;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object holder;
    public final Object cancelHook;
    public final Object callable;
    public final Object listener;

    /**
     * The field order differs from the next constructor: here the listener is the first argument
     * and the payload the second.
     */
    public TaskRunnable(Object listener, Serializable payload, String holder, String cancelHook, Object callable, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
        this.cancelHook = cancelHook;
        this.callable = callable;
        this.listener = listener;
    }

    public TaskRunnable(Object payload, Object holder, Object cancelHook, Object callable, Object listener, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
        this.cancelHook = cancelHook;
        this.callable = callable;
        this.listener = listener;
    }

    /**
     * Always builds a kind-1 task, whose payload is later passed with the fetched list to
     * deliverList.
     */
    public TaskRunnable(MeasurementManager listener, String holder, String cancelHook, ConnectionRequest callable, com.google.android.gms.internal.measurement.X_2 payload) {
        this.kind = 1;
        this.holder = holder;
        this.cancelHook = cancelHook;
        this.callable = callable;
        this.payload = payload;
        this.listener = listener;
    }


    /**
     * On success it calls completion.b(result), and on failure completion.a(exception). Whenever
     * cancellationToken.b.f() returns true at any of its checks, it calls cancellationSource.m()
     * instead and reports nothing to completion.
     */
    private void executeMlTask() {
        Z8.ModelResource resource = (Z8.ModelResource) this.payload;
        ud.a_2 cancellationToken = (ud.a_2) this.holder;
        B.d_2 cancellationSource = (B.d_2) this.cancelHook;
        Callable task = (Callable) this.callable;
        final M6.MlTaskCompletion completion = (M6.MlTaskCompletion) this.listener;
        // Throws NullPointerException straight away when no resource was given.
        resource.getClass();
        if (((M6.p_2) cancellationToken.b).f()) {
            cancellationSource.m();
            return;
        }

        try {
            Object result;
            try {
                // Initialise the resource once, before the first task runs.
                if (!resource.c.get()) {
                    synchronized (resource) {
                        resource.i = resource.e.e();
                    }
                    // The flag is set only after e.e() returns, so if e.e() throws, the flag stays
                    // false and the next task tries the preparation again.
                    resource.c.set(true);
                }
                if (((M6.p_2) cancellationToken.b).f()) {
                    cancellationSource.m();
                    return;
                }
                result = task.call();
            } catch (RuntimeException e) {
                // A RuntimeException from preparation or from the call is wrapped with a fixed
                // message. Checked exceptions from call() go to the outer handler unchanged.
                throw new P8.MlKitException("Internal error has occurred when executing ML Kit tasks", e);
            }
            if (((M6.p_2) cancellationToken.b).f()) {
                cancellationSource.m();
            } else {
                completion.b(result);
            }
        } catch (Exception e3) {
            if (((M6.p_2) cancellationToken.b).f()) {
                cancellationSource.m();
            } else {
                completion.a(e3);
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Another thread can wait on this same AtomicReference. The notify in finally
                // wakes it on every path, after the reference holds either the service's answer or
                // an empty list.
                synchronized ((AtomicReference) this.payload) {
                    try {
                        RemoteService service = ((MeasurementManager) this.listener).service;
                        if (service == null) {
                            ((MeasurementManager) this.listener).getLogger().error.logArgs("(legacy) Failed to get conditional properties; not connected to service", null, (String) this.holder, (String) this.cancelHook);
                            ((AtomicReference) this.payload).set(Collections.emptyList());
                        } else {
                            if (TextUtils.isEmpty(null)) {
                                ((AtomicReference) this.payload).set(service.getConditionalProperties((String) this.holder, (String) this.cancelHook, ((MeasurementManager) this.listener).getClientInfo(true)));
                            } else {
                                ((AtomicReference) this.payload).set(service.getConditionalProperties((String) this.holder, (String) this.cancelHook, null));
                            }
                            ((MeasurementManager) this.listener).markServiceUsed();
                        }
                    } catch (RemoteException e) {
                        ((MeasurementManager) this.listener).getLogger().error.logArgs("(legacy) Failed to get conditional properties; remote exception", null, (String) this.holder, e);
                        ((AtomicReference) this.payload).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference) this.payload).notify();
                    }
                }
                return;
            }
            case 1: {
                // Starts empty so that deliverList in finally always receives a list.
                ArrayList list = new ArrayList<>();
                try {
                    RemoteService service = ((MeasurementManager) this.listener).service;
                    if (service == null) {
                        ((MeasurementManager) this.listener).getLogger().error.logValues((String) this.holder, (String) this.cancelHook, "Failed to get conditional properties; not connected to service");
                        // This return still runs the finally block, so the listener receives an
                        // empty list when there is no service. A RemoteException leads to the same
                        // empty delivery.
                        return;
                    } else {
                        list = MeasurementUtils.O0(service.getConditionalProperties((String) this.holder, (String) this.cancelHook, ((MeasurementManager) this.listener).getClientInfo(true)));
                        ((MeasurementManager) this.listener).markServiceUsed();
                    }
                } catch (RemoteException e) {
                    ((MeasurementManager) this.listener).getLogger().error.logArgs("Failed to get conditional properties; remote exception", (String) this.holder, (String) this.cancelHook, e);
                } finally {
                    MeasurementUtils.deliverList((MeasurementManager) this.listener, (com.google.android.gms.internal.measurement.X_2) this.payload, list);
                }
                return;
            }
            case 2: {
                executeMlTask();
                return;
            }
            case 3: {
                Wf.c_2 filesHelper = (Wf.c_2) ((Wf.LogsSyncer) this.listener).e;
                // Without a files helper the task does nothing. An encoding error while syncing is
                // logged and dropped.
                if (filesHelper != null) {
                    try {
                        List logFiles = Arrays.asList((File[]) this.payload);
                        filesHelper.h((String) this.holder, (String) this.cancelHook, logFiles, (String) this.callable);
                        return;
                    } catch (UnsupportedEncodingException e2) {
                        ErrorLogger.error("IBG-Core", "error while syncing logs", e2);
                        return;
                    }
                } else {
                    return;
                }
            }
            // Any kind other than 0 to 3 lands here.
            default: {
                Activity activity = (Activity) this.callable;
                Xa.c_2 traceHandler = (Xa.c_2) this.cancelHook;
                Xa.c_2 pauseHandler = (Xa.c_2) this.holder;
                Activity pausedActivity = (Activity) this.payload;
                // The message is built up front from the paused activity so it can be logged
                // whatever fails later.
                String message = ("error while handling ui trace for " + ApmScreenNames.a(pausedActivity)) + " at onActivityPaused";
                za.ApmLogger logger = pauseHandler.d;
                Object result;
                // Catching Throwable turns any failure, Errors included, into a Kotlin failure
                // result, so nothing escapes run(). Only a failure is logged.
                try {
                    // A trace is built and passed on only when n(pauseHandler, pausedActivity)
                    // returns true, and a null trace is skipped.
                    if (Xa.c_2.n(pauseHandler, pausedActivity)) {
                        da.UiTrace trace = traceHandler.b.e(Xa.c_2.b(traceHandler, activity), UiTraceSteps.a(activity, traceHandler.e, ((Aa.ApmClock) this.listener).a()));
                        if (trace != null) {
                            UiTraceSteps.b(traceHandler.d, ApmScreenNames.a(activity), trace);
                        }
                    }
                    result = kotlin.Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = kotlin.ResultKt.createFailure(throwable);
                }
                Throwable exception = app.result.ResultUnwrapper.exceptionOrNull(result);
                if (exception != null) {
                    ApmFailureLog.a(logger, message, exception);
                    return;
                }
                return;
            }
        }
    }

}
