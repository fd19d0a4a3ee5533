package app.chat.sync;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.wrapper.FeatureManager;
import app.wrapper.FeatureState;

/**
 * Tracks the app's activities for the SDK: the current (last resumed) activity, how many are
 * started, the last stopped one, and whether the app has launched (launchState 2 once the first
 * activity resumed). The state is shared (static), so INSTANCE and instance see the same values;
 * ActivityLifecycleObserver keeps startedCount and lastStoppedActivity, this tracker the rest.
 * Created with the application (ThemeUtils.startCoreComponents), it listens to its activities.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    /** Set once the SDK's core components start; null before. */
    public static volatile ActivityTracker instance;

    public static volatile WeakReference currentActivityRef;
    public static volatile WeakReference lastStoppedActivity;
    /** The fragment last resumed (FragmentLifecycleObserver); cleared when that fragment pauses. */
    public static volatile WeakReference currentFragmentRef;
    public static volatile int startedCount;
    public static volatile int launchState;

    /** How many activities are resumed now. */
    public static final class State {
        public volatile int depth;
    }

    public static final State state = new State();

    private ActivityTracker() {
    }

    public ActivityTracker(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public Activity getCurrentActivity() {
        WeakReference ref = currentActivityRef;
        return ref == null ? null : (Activity) ref.get();
    }

    public Activity getActivity() {
        return getCurrentActivity();
    }

    /** The current activity while one is started, else null. */
    public Activity getForegroundActivity() {
        return startedCount > 0 ? getCurrentActivity() : null;
    }

    public int getStartedActivitiesCount() {
        return startedCount;
    }

    public static boolean isUserStepsEnabled() {
        return FeatureManager.getInstance().getFeatureState("TRACK_USER_STEPS") == FeatureState.ENABLED;
    }

    public static boolean isRensaFenEnabled() {
        return FeatureManager.getInstance().getFeatureState("REPRO_STEPS") == FeatureState.ENABLED;
    }

    /** Fragments the SDK does not track: its own and Glide's request-manager fragments. */
    public static boolean isIgnoredFragment(Object fragment) {
        if (fragment == null) {
            return true;
        }
        String name = fragment.getClass().getName();
        return name.startsWith("com.instabug.") || name.startsWith("com.bumptech.glide.manager.");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (launchState == 0) {
            launchState = 1;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /** A task waiting for an activity to show (runWhenResumed); it runs once, at the next resume. */
    public static volatile Runnable whenResumed;

    /** Posts the task on the main thread now while an activity shows, else at the next resume. */
    public static void runWhenResumed(Runnable task) {
        if (state.depth > 0 && INSTANCE.getCurrentActivity() != null) {
            app.wrapper.TaskScheduler.getInstance().post(task);
        } else {
            whenResumed = task;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivityRef = new WeakReference(activity);
        launchState = 2;
        state.depth++;
        Runnable task = whenResumed;
        whenResumed = null;
        if (task != null) {
            app.wrapper.TaskScheduler.getInstance().post(task);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        state.depth--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (getCurrentActivity() == activity) {
            currentActivityRef = null;
        }
    }
}
