/*
 * Reports fragment lifecycle transitions from one activity's fragment manager. Each callback
 * ignores null fragments and those ActivityTracker marks as ignored. If user steps are enabled and
 * a current activity exists, it submits a step naming the fragment and that activity, then posts
 * the matching LifecycleState2 on FragmentEventBus. Resume and pause also maintain
 * ActivityTracker's weak current-fragment reference, and resume hooks the host activity's window
 * again.
 */
package app.chat.sync;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

import anr.TraceFeatureFactory;
import app.bus.FragmentEventBus;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * One instance is created per non-internal BaseActivity and registered recursively, so fragments
 * nested in other fragments reach the same callbacks.
 */
public final class FragmentLifecycleObserver extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment != null) {
            if (ActivityTracker.isIgnoredFragment(fragment)) {
                return;
            }
            // The step names the tracker's current activity, which comes from a different source
            // than the fragment's own host activity.
            Activity currentActivity = activityTracker.getCurrentActivity();
            // Both conditions must hold; with user steps off or no tracked activity, only the bus
            // event below is posted.
            if (currentActivity != null && ActivityTracker.isUserStepsEnabled()) {
                ChatActionHandler.getInstance().submitUserSteps(fragment.getClass().getName(), currentActivity.getClass().getName(), "FRAGMENT_ATTACHED");
            }
            // The bus event is posted whether or not a step was submitted.
            FragmentEventBus.getInstance().onEvent(LifecycleState2.ATTACHED);
        }
    }

    @Override
    public final void onFragmentDetached(FragmentManager fragmentManager, Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment != null) {
            if (ActivityTracker.isIgnoredFragment(fragment)) {
                return;
            }
            Activity currentActivity = activityTracker.getCurrentActivity();
            if (currentActivity != null && ActivityTracker.isUserStepsEnabled()) {
                ChatActionHandler.getInstance().submitUserSteps(fragment.getClass().getName(), currentActivity.getClass().getName(), "FRAGMENT_DETACHED");
            }
            FragmentEventBus.getInstance().onEvent(LifecycleState2.DETACHED);
        }
    }

    @Override
    public final void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment != null) {
            if (ActivityTracker.isIgnoredFragment(fragment)) {
                return;
            }
            // The current fragment is cleared only when the pausing fragment is the one held, so a
            // fragment resumed beside it stays current.
            if (activityTracker.currentFragmentRef != null && activityTracker.currentFragmentRef.get() == fragment) {
                activityTracker.currentFragmentRef = null;
            }
            // Step reporting follows the same rules as the other callbacks, after the reference
            // update above.
            Activity currentActivity = activityTracker.getCurrentActivity();
            if (currentActivity != null && ActivityTracker.isUserStepsEnabled()) {
                ChatActionHandler.getInstance().submitUserSteps(fragment.getClass().getName(), currentActivity.getClass().getName(), "FRAGMENT_PAUSED");
            }
            FragmentEventBus.getInstance().onEvent(LifecycleState2.PAUSED);
        }
    }

    @Override
    public final void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment != null) {
            if (ActivityTracker.isIgnoredFragment(fragment)) {
                return;
            }
            // Each resume replaces the current fragment, so when several fragments are resumed the
            // last one wins. The weak reference does not keep that fragment alive.
            activityTracker.currentFragmentRef = new WeakReference(fragment);
            Activity currentActivity = activityTracker.getCurrentActivity();
            if (currentActivity != null && ActivityTracker.isUserStepsEnabled()) {
                ChatActionHandler.getInstance().submitUserSteps(fragment.getClass().getName(), currentActivity.getClass().getName(), "FRAGMENT_RESUMED");
            }
            // getActivity() returns null when the fragment has no host, and the window hook is
            // skipped then.
            if (fragment.getActivity() != null) {
                ActivityWindowHooker.hookWindow(fragment.getActivity());
            }
            FragmentEventBus.getInstance().onEvent(LifecycleState2.RESUMED);
            TraceFeatureFactory.getTypeOneInstance();
        }
    }

    @Override
    public final void onFragmentStarted(FragmentManager fragmentManager, Fragment fragment) {
        // Start and stop only report the transition; they leave the current fragment unchanged.
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment != null) {
            if (ActivityTracker.isIgnoredFragment(fragment)) {
                return;
            }
            Activity currentActivity = activityTracker.getCurrentActivity();
            if (currentActivity != null && ActivityTracker.isUserStepsEnabled()) {
                ChatActionHandler.getInstance().submitUserSteps(fragment.getClass().getName(), currentActivity.getClass().getName(), "FRAGMENT_STARTED");
            }
            FragmentEventBus.getInstance().onEvent(LifecycleState2.STARTED);
        }
    }

    @Override
    public final void onFragmentStopped(FragmentManager fragmentManager, Fragment fragment) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment != null) {
            if (ActivityTracker.isIgnoredFragment(fragment)) {
                return;
            }
            Activity currentActivity = activityTracker.getCurrentActivity();
            if (currentActivity != null && ActivityTracker.isUserStepsEnabled()) {
                ChatActionHandler.getInstance().submitUserSteps(fragment.getClass().getName(), currentActivity.getClass().getName(), "FRAGMENT_STOPPED");
            }
            FragmentEventBus.getInstance().onEvent(LifecycleState2.STOPPED);
        }
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fragmentManager, Fragment fragment, View view, Bundle savedInstanceState) {
        ActivityTracker activityTracker = ActivityTracker.instance;
        if (fragment != null) {
            if (ActivityTracker.isIgnoredFragment(fragment)) {
                return;
            }
            Activity currentActivity = activityTracker.getCurrentActivity();
            if (currentActivity != null && ActivityTracker.isUserStepsEnabled()) {
                ChatActionHandler.getInstance().submitUserSteps(fragment.getClass().getName(), currentActivity.getClass().getName(), "FRAGMENT_VIEW_CREATED");
            }
            FragmentEventBus.getInstance().onEvent(LifecycleState2.VIEW_CREATED);
        }
    }
}
