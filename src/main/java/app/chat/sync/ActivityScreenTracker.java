/*
 * Mirrors activity lifecycle into the screen store. On creation it builds an ActivityScreen keyed
 * by the activity's hashCode and adds it to the store's delegate. Resume and pause toggle that
 * screen's active flag. Destruction detaches its children, unregisters its fragment tracker and
 * removes it. Every callback that acts returns early for an InternalActivity, and each one finds
 * the screen by recomputing hashCode.
 */
package app.chat.sync;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.wrapper.InternalActivity;
import runnables.SurveyStore;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class ActivityScreenTracker implements Application.ActivityLifecycleCallbacks {
    public final DelegatingStore screens;

    public ActivityScreenTracker(DelegatingStore screens) {
        Intrinsics.checkNotNullParameter(screens, "screensRoot");
        this.screens = screens;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // No screen is created for these, and the other acting callbacks skip them too.
        if (activity instanceof InternalActivity) {
            return;
        }
        // The hashCode becomes the screen id, and pause, resume and destroy find the screen again
        // by recomputing it.
        int hashCode = activity.hashCode();
        Class<?> cls = activity.getClass();
        String str = null;
        String simpleName = cls != null ? cls.getSimpleName() : null;
        Class<?> cls2 = activity.getClass();
        if (cls2 != null) {
            str = cls2.getName();
        }
        ScreenInfo info = new ScreenInfo(simpleName, hashCode, str);

        // Only a FragmentActivity yields a FragmentManager. Any other activity gets null, so its
        // screen has no fragment tracker.
        Object obj = activity instanceof FragmentActivity ? (FragmentActivity)activity : null;
        ActivityScreen screen = new ActivityScreen(info, obj != null ? ((FragmentActivity)obj).getSupportFragmentManager() : null);
        screens.delegate.add(screen);
        // Registered with recursive set to false, so this tracker sees only the activity's direct
        // fragments. Nested fragments are covered by the trackers that FragmentScreenTracker
        // registers on child managers.
        FragmentManager view1 = screen.getView();
        if (view1 != null) {
            FragmentScreenTracker listener = screen.listener;
            if (listener != null) {
                view1.registerFragmentLifecycleCallbacks(listener, false);
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof InternalActivity) {
            return;
        }
        int hashCode = activity.hashCode();
        // A missing screen is ignored, so pausing an untracked activity does nothing.
        Screen screen = screens.delegate.getScreen(hashCode);
        if (screen != null) {
            screen.deactivate();
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof InternalActivity) {
            return;
        }
        int hashCode = activity.hashCode();
        Screen screen = screens.delegate.getScreen(hashCode);
        // Only a ScreenBase has children and a fragment manager to clean up; any other Screen is
        // simply removed.
        ScreenBase screenBase = screen instanceof ScreenBase ? (ScreenBase)screen : null;
        if (screenBase != null) {
            List children = screenBase.getAll();

            // Each child screen is handed to SurveyStore.detach before the parent is removed.
            Iterator iterator = children.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ScreenBase childScreenBase = next instanceof ScreenBase ? (ScreenBase)next : null;
                if (childScreenBase != null) {
                    SurveyStore.detach(childScreenBase);
                }
            }
            // The manager is held weakly and may already be gone here, in which case there is
            // nothing to unregister.
            FragmentManager view = screenBase.getView();
            if (view != null) {
                FragmentScreenTracker listener = screenBase.listener;
                if (listener != null) {
                    view.unregisterFragmentLifecycleCallbacks(listener);
                }
            }
        }
        // Removal runs even when no screen was found.
        screens.removeAt(activity.hashCode());
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof InternalActivity) {
            return;
        }
        int hashCode = activity.hashCode();
        Screen screen = screens.delegate.getScreen(hashCode);
        if (screen != null) {
            // For an ActivityScreen, this stamps a new activation time and sets the screen active.
            screen.activate();
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }
}
