/*
 * One Runnable type that runs one of three jobs selected by mode. Modes 0 and 1 record an
 * activity's launch timing in the AppLaunchState held by a WrapperHolder: mode 1 with state 0
 * closes APP_CREATION and opens ACTIVITY_CREATION, and mode 0 with state 1 closes
 * ACTIVITY_CREATION and opens ACTIVITY_START. Any other mode, which the second constructor sets,
 * queues a config task and then dispatches or defers an event depending on connectivity. Fields
 * are typed Object and cast per branch, so the constructor used must match the mode.
 */
package app.launch;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import apm.data.AppLaunchPhase;
import apm.data.AppLaunchStageDetails;
import apm.data.Timestamp;
import events.Event;
import jobs.ConfigTask;
import lifecycle.WrapperHolder;
import kotlin.jvm.internal.Intrinsics;
import scheduling.ComponentHolder;
import scheduling.DeferredDispatch;
import store.EventModule;
import store.ModuleConfig;
import sync.SyncException;
import sync.TaskQueue;

import java.util.HashMap;

public final class LaunchStageRunnable implements Runnable {
    /**
     * Selects the branch in run(); the first constructor passes 0 or 1 through, the second always
     * sets 2, which falls to the default branch.
     */
    public final int mode;

    public final Object owner;
    public final Object payload;
    public final Object extra;
    /**
     * For modes 0 and 1 a flag compared with 1 or 0; for mode 2 the frame count of the event.
     */
    public final int state;

    public LaunchStageRunnable(int state, WrapperHolder owner, Timestamp timestamp, Activity activity, int mode) {
        this.mode = mode;
        this.state = state;
        this.owner = owner;
        this.payload = timestamp;
        this.extra = activity;
    }

    public LaunchStageRunnable(ComponentHolder holder, Event event, int frameCount, Runnable onFinish) {
        this.mode = 2;
        this.owner = holder;
        this.payload = event;
        this.state = frameCount;
        this.extra = onFinish;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                WrapperHolder holder = (WrapperHolder) this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Timestamp timestamp = (Timestamp) this.payload;
                Activity activity = (Activity) this.extra;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                // State 1 marks a resume; activityStarted stays true only if it was already true
                // and this is not a resume, so a resume clears it.
                boolean resumed = this.state == 1;
                AppLaunchState state = (AppLaunchState) holder.launchState;
                state.activityResumed = resumed;
                state.activityStarted = state.activityStarted && !resumed;
                if (resumed) {
                    HashMap stages = state.appLaunchStages;
                    // A missing ACTIVITY_CREATION entry only skips setting its end time;
                    // ACTIVITY_START is still recorded.
                    AppLaunchStageDetails detail = (AppLaunchStageDetails) stages.get(AppLaunchPhase.ACTIVITY_CREATION);
                    if (detail != null) {
                        detail.stageEndTimeMicro = timestamp.getMicros();
                    }
                    Intrinsics.checkNotNullExpressionValue(stages, "appLaunchDataRepository.appLaunchStages");
                    // put overwrites any earlier ACTIVITY_START, so a later resume moves the stage
                    // start to its own timestamp.
                    stages.put(
                            AppLaunchPhase.ACTIVITY_START,
                            new AppLaunchStageDetails(
                                    timestamp.getWallTimeMicros(),
                                    timestamp.getMicros(),
                                    activity.getClass().getName(),
                                    4
                            )
                    );
                }
                break;
            }
            case 1: {
                WrapperHolder holder = (WrapperHolder) this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Timestamp timestamp = (Timestamp) this.payload;
                Activity activity = (Activity) this.extra;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                AppLaunchState state = (AppLaunchState) holder.launchState;
                // Only state 0 records creation timing; other states just clear creationPending
                // below.
                if (this.state == 0) {
                    HashMap stages = state.appLaunchStages;
                    AppLaunchStageDetails detail = (AppLaunchStageDetails) stages.get(AppLaunchPhase.APP_CREATION);
                    if (detail != null) {
                        detail.stageEndTimeMicro = timestamp.getMicros();
                    }
                    Intrinsics.checkNotNullExpressionValue(stages, "appLaunchDataRepository.appLaunchStages");
                    stages.put(
                            AppLaunchPhase.ACTIVITY_CREATION,
                            new AppLaunchStageDetails(
                                    timestamp.getWallTimeMicros(),
                                    timestamp.getMicros(),
                                    activity.getClass().getName(),
                                    4
                            )
                    );
                }
                // Cleared for every state, so creationPending is false after the first mode 1 run
                // whether or not stages were recorded.
                state.creationPending = false;
                break;
            }
            default: {
                Event event = (Event) this.payload;
                int frameCount = this.state;
                Runnable onFinish = (Runnable) this.extra;
                ComponentHolder holder = (ComponentHolder) this.owner;
                TaskQueue queue = holder.queue;
                try {
                    ModuleConfig config = holder.config;
                    // getClass() makes a null config throw NullPointerException before anything is
                    // queued; that exception is not caught here and propagates after onFinish
                    // runs.
                    config.getClass();
                    ((EventModule) queue).enqueue(new ConfigTask(3, config));
                    // The active network decides the path: when connected the event is dispatched
                    // now with its frame count, otherwise a DeferredDispatch carrying the same
                    // count is queued.
                    Object systemService = holder.context.getSystemService("connectivity");
                    NetworkInfo info = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        holder.dispatchEvent(event, frameCount);
                    } else {
                        ((EventModule) queue).enqueue(new DeferredDispatch(frameCount, 0, holder, event));
                    }
                } catch (SyncException e) {
                    // On SyncException the event is handed to the retry handler with the count
                    // raised by one, e.g. 2 becomes 3.
                    holder.retryHandler.retry(event, frameCount + 1, false);
                } finally {
                    // Runs on direct dispatch, on deferral and on any exception, so the caller's
                    // completion callback always fires.
                    onFinish.run();
                }
                break;
            }
        }
    }
}
