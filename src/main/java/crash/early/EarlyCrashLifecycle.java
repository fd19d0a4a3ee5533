/*
 * Tracks whether early crash capture is on and reacts to SDK events by posting work under the
 * queue name "early-crashes-lifecycle-op-exec". The earlyCaptureEnabled flag is shared with
 * EarlyCrashTask. attach recomputes it from scratch, a features-empty event refreshes it only on
 * change, and a network event schedules crash work only while it is set.
 */
package crash.early;

import app.nav.dispatch.ReportLifecycle;

import kotlin.jvm.internal.Intrinsics;

import app.lambda.DispatchLambda;

import instabug.util.SafeLazy;

import app.state.FeaturesEmptyKey;
import app.state.FeaturesFetchedState;
import app.state.NetworkKey;
import app.state.StateKey;

import android.content.Context;
import android.content.SharedPreferences;

import app.cache.files.ExecModeLambda;
import app.cache.files.ExecutionHolder;

import id.ExecMode;
import id.ExecModeProvider;

import locator.ConditionalPropertyParcel;

import app.clips.ui2.EarlyCaptureCheck;

import app.concurrent2.IoExecutor;

import app.logstore.TaskRunnable;

public final class EarlyCrashLifecycle implements ReportLifecycle {
    /**
     * Starts false and is written both by refreshEarlyCapture and by tasks run from the posted
     * queue.
     */
    public boolean earlyCaptureEnabled;

    /**
     * Capture counts as enabled when the stored an_crash_early_capture preference is true and
     * EarlyCaptureCheck.isAllowed() agrees; unavailable preferences count as false. Nothing
     * happens unless the value changed. A change to disabled also runs ExecModeLambda with code 0
     * on the cache handler, while a change to enabled only updates the flag.
     */
    public static final void refreshEarlyCapture(EarlyCrashLifecycle earlyCrashLifecycle) {
        // getClass() makes a null argument fail here with NullPointerException.
        earlyCrashLifecycle.getClass();
        SharedPreferences sharedPreferences = (SharedPreferences) ((SafeLazy) ConditionalPropertyParcel.getPreferencesProvider().store.preferences).getValue();
        boolean z = false;
        if ((sharedPreferences != null ? sharedPreferences.getBoolean("an_crash_early_capture", false) : false) && EarlyCaptureCheck.isAllowed()) {
            z = true;
        }
        if (z != earlyCrashLifecycle.earlyCaptureEnabled) {
            earlyCrashLifecycle.earlyCaptureEnabled = z;
            if (!z) {
                ExecutionHolder cacheHandler = ConditionalPropertyParcel.getCacheHandler();
                ExecMode execMode = ExecModeProvider.current();
                Intrinsics.checkNotNullParameter(execMode, "execMode");
                execMode.runVoid(new ExecModeLambda(cacheHandler, 0));
            }
        }
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void detach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void onResult(StateKey stateKey) {
        Intrinsics.checkNotNullParameter(stateKey, "sdkCoreEvent");
        // NETWORK runs task mode 0, a features-empty key runs mode 1, and fetched features go to
        // DispatchLambda with code 13; any other key is ignored.
        if (stateKey.equals(NetworkKey.NETWORK)) {
            EarlyCrashTask task = new EarlyCrashTask(this, 0);
            IoExecutor.postOrderedTask(new TaskRunnable(task, 1), "early-crashes-lifecycle-op-exec");
        } else if (stateKey instanceof FeaturesEmptyKey) {
            EarlyCrashTask task = new EarlyCrashTask(this, 1);
            IoExecutor.postOrderedTask(new TaskRunnable(task, 1), "early-crashes-lifecycle-op-exec");
        } else if (stateKey instanceof FeaturesFetchedState) {
            DispatchLambda lambda = new DispatchLambda(stateKey, 13, this);
            IoExecutor.postOrderedTask(new TaskRunnable(lambda, 1), "early-crashes-lifecycle-op-exec");
        }
    }

    @Override
    public final void attach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        EarlyCrashTask task = new EarlyCrashTask(this, 2);
        IoExecutor.postOrderedTask(new TaskRunnable(task, 1), "early-crashes-lifecycle-op-exec");
    }
}
