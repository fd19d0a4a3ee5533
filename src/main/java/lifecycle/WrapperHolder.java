package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import apm.data.AppLaunchPhase;
import apm.data.AppLaunchStageDetails;
import apm.data.Timestamp;
import app.launch.AppLaunchState;
import app.launch.LaunchStageRunnable;

/**
 * As used by its caller (app.launch.LaunchStageRunnable modes 0 and 1, whose owner it is): the
 * APM's app launch tracking, registered when the APM starts with the SDK. launchState (an
 * app.launch.AppLaunchState) opens APP_CREATION then; the first activity's creation closes it and
 * opens ACTIVITY_CREATION (mode 1), its resume closes that and opens ACTIVITY_START (mode 0), and
 * the main thread's next turn after the resume (the first frame) closes ACTIVITY_START and ends
 * the cold launch, which goes to the listener.
 */
public final class WrapperHolder implements Application.ActivityLifecycleCallbacks {
    /** Hears a launch whose stages are all closed. */
    public interface LaunchListener {
        void onLaunchEnded(AppLaunchState launch);
    }

    public final Object launchState = new AppLaunchState();
    private final LaunchListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean ended;

    public WrapperHolder(LaunchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppLaunchState state = (AppLaunchState) launchState;
        if (!ended && state.trackingEnabled) {
            new LaunchStageRunnable(state.creationPending ? 0 : 1, this, new Timestamp(0), activity, 1).run();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        final AppLaunchState state = (AppLaunchState) launchState;
        if (ended || !state.trackingEnabled || state.activityResumed) {
            return;
        }
        new LaunchStageRunnable(1, this, new Timestamp(0), activity, 0).run();
        main.post(() -> {
            AppLaunchStageDetails start = (AppLaunchStageDetails) state.appLaunchStages.get(AppLaunchPhase.ACTIVITY_START);
            if (ended || start == null) {
                return;
            }
            start.stageEndTimeMicro = new Timestamp(0).getMicros();
            ended = true;
            listener.onLaunchEnded(state);
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
