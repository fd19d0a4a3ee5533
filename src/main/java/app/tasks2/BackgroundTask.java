/*
 * Bundles five unrelated background jobs behind one Runnable, chosen by mode: collecting awaited
 * capture nodes, adding a screenshot step, adding a view step, tearing down an audio track, and
 * handling a finished crash request. Each case casts target, payload, second, third and fourth to
 * the types it expects, so arguments passed in the wrong order fail with ClassCastException at run
 * time. Case 2 logs its failures and case 3 cleans up in finally. Errors in the other cases, apart
 * from failed awaits in case 0, propagate out of run().
 */
package app.tasks2;

import kotlin.jvm.internal.Intrinsics;

import callbacks.ListCallback;

import tasks.SessionEvent;
import tasks.SessionTracker;
import tasks.StepDetails;

import V2.I_2;
import V2.J_2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.providers.PrefsFactory;

import com.instabug.featuresrequest.ui.custom.n_2;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.TimeUtils;

import crash.CacheTask;
import crash.ExecutionHolder;

import exec.ExecMode;

import app.gesture.ViewTarget;

import logging.InstabugErrorLogger;

import app.util.MemoryUtils;
import app.util.ResultReporter;

import app.dispatch2.DispatchTask;

import anr.AnrReporter;

import app.sessions.ResponseCallback;

import capture.CaptureNode;
import capture.NodeFlattener;

import futures.Deferred;

import java.util.ArrayList;
import java.util.concurrent.Future;

public final class BackgroundTask implements Runnable {

    public final int mode;
    /**
     * Untyped argument slots; what each one holds depends on mode, as the casts in run() show.
     */
    public final Object target;
    public final Object payload;
    public final Object second;
    public final Object third;
    public final Object fourth;


    public BackgroundTask(Object target, Object payload, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ConditionalPropertyParcel cp = (ConditionalPropertyParcel) target;
                Intrinsics.checkNotNullParameter(cp, "this$0");
                ArrayList arrayList = (ArrayList) payload;
                CaptureNode parentNode = (CaptureNode) second;
                Activity activity = (Activity) third;
                ListCallback resultCallback = (ListCallback) fourth;
                // A cancelled parcel skips all the work and never calls resultCallback.
                if (!cp.cancelled) {
                    ArrayList collected = new ArrayList();
                    for (Deferred deferred : (ArrayList<Deferred>) arrayList) {
                        CaptureNode obj;
                        // Awaits run one after another in list order, so parentNode.children keeps
                        // that order. A failed await adds null instead of stopping the loop.
                        try {
                            obj = (CaptureNode) deferred.await();
                        } catch (Exception unused) {
                            obj = null;
                        }
                        parentNode.children.add(obj);
                        // Memory is checked once per node. After it runs low, later nodes are
                        // still added as children, but their flattened entries are left out of the
                        // list given to the callback.
                        if (!MemoryUtils.isLowMemory(activity)) {
                            collected.addAll(NodeFlattener.flatten(obj));
                        }
                    }
                    resultCallback.onResult(collected);
                    return;
                }
                return;

            case 1:
                SessionTracker sessionTracker = (SessionTracker) target;
                sessionTracker.getClass();
                // The path is the prefs directory, a slash and the payload name; for example,
                // directory /d and name s.png give /d/s.png. A file that can't be decoded yields a
                // null bitmap, which is passed on as is.
                Bitmap bm = BitmapFactory.decodeFile(PrefsFactory.getInstance().getDirectory() + "/" + ((String) payload));
                sessionTracker.addScreenshotStep((String) second, bm, (SessionEvent) third, (String) fourth, null);
                return;

            case 2:
                Throwable th;
                ViewTarget viewTarget = (ViewTarget) second;
                String viewDescription = (String) third;
                String viewClassName = (String) fourth;
                SessionTracker sessionTracker2 = (SessionTracker) target;
                sessionTracker2.getClass();
                try {
                    int state = sessionTracker2.state;
                    // In these two states no step is added and the future is never waited on.
                    if (state == 7 || state == 8) {
                        return;
                    } else {
                        Future stepFuture = (Future) payload;
                        try {
                            // Blocks the current thread until the step details are ready; a null
                            // result adds nothing.
                            StepDetails details = (StepDetails) stepFuture.get();
                            if (details == null) {
                                return;
                            }

                            Object origin = viewTarget.originRef.get();
                            if (origin != null) {
                                // A focusable EditText adds no step. A non-focusable one falls
                                // through and is recorded like any other view.
                                if (((View) origin) instanceof EditText) {
                                    Object originAgain = viewTarget.originRef.get();
                                    if (originAgain != null) {
                                        if (((View) originAgain).isFocusable()) {
                                            return;
                                        }
                                    } else {
                                        // The reference is read twice, so it can be cleared
                                        // between the reads. Either clear throws here, and the
                                        // throw is caught and logged with the same message as any
                                        // other failure.
                                        throw new IllegalArgumentException("Origin View is null");
                                    }
                                }
                                sessionTracker2.addStep(details.kind, viewDescription, viewClassName, details.primary, details.secondary);
                            } else {
                                throw new IllegalArgumentException("Origin View is null");
                            }
                        } catch (Throwable th2) {
                            th = th2;
                            InstabugErrorLogger.e("Something Went Wrong While Adding VUS ", "IBG-Core", th);
                        }
                    }
                } catch (Throwable th3) {
                    th = th3;
                    InstabugErrorLogger.e("Something Went Wrong While Adding VUS ", "IBG-Core", th);
                }
                return;

            case 3:
                AudioTrack audioTrack = (AudioTrack) target;
                ud.a_2 listener = (ud.a_2) payload;
                Handler handler = (Handler) second;
                J_2 config = (J_2) third;
                Ie.a_2 condition = (Ie.a_2) fourth;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    return;
                } finally {
                    // The listener post is skipped when there is no listener or the handler's
                    // looper thread has ended, so nothing is queued for a thread that can no
                    // longer run it.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new DispatchTask(listener, 23, config));
                    }
                    condition.i();
                    // Under the I_2.m0 lock, o0 is decremented once per run. The run that brings
                    // it to 0 calls shutdown on n0 and clears the field; with o0 at 2, only the
                    // second of two runs does this.
                    synchronized (I_2.m0) {
                        int remaining = I_2.o0 - 1;
                        I_2.o0 = remaining;
                        if (remaining == 0) {
                            I_2.n0.shutdown();
                            I_2.n0 = null;
                        }
                    }
                }

            default:
                // Handles a successful crash request in this order: queue removal of the cached
                // entry for idToRemove, reset the request start time to 0, log the response code,
                // stamp the current time as the last crash time, and hand the response to the
                // optional callback.
                n_2 requestHandler = (n_2) target;
                Intrinsics.checkNotNullParameter(requestHandler, "this$0");
                String idToRemove = (String) payload;
                Intrinsics.checkNotNullParameter(idToRemove, "$id");
                ExecMode execMode = (ExecMode) third;
                Intrinsics.checkNotNullParameter(execMode, "$cacheExecMode");
                ExecutionHolder executionHolder = (ExecutionHolder) requestHandler.b;
                executionHolder.getClass();
                execMode.execute(new CacheTask(executionHolder, idToRemove, 0));
                AnrReporter anrReporter = (AnrReporter) requestHandler.e;
                anrReporter.setLastCrashRequestStartedAt(0L);
                StringBuilder sb = new StringBuilder("reporting EarlyCrash request Succeeded, Response code: ");
                RequestResponse requestResponse = (RequestResponse) second;
                // A null response logs the text null in place of a code.
                ResultReporter.log(sb.append(requestResponse != null ? Integer.valueOf(requestResponse.getResponseCode()) : null).toString());
                anrReporter.setLastCrashTime(TimeUtils.currentTimeMillis());
                ResponseCallback responseCallback = (ResponseCallback) fourth;
                if (responseCallback != null) {
                    responseCallback.onResponse(requestResponse);
                    return;
                }
                return;
        }
    }
}
