/*
 * Fans out every application activity callback to the registered listeners, in the order they were
 * added. Listeners can be added or removed at any time. Each dispatch walks a snapshot of the
 * list, so a change made during dispatch takes effect from the next event. The same listener is
 * never held twice, so it gets each event once.
 */
package activity.tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * As used by its callers (app.ixdador.MilaTiaController, MilaTiaStateTask): the APM's activity
 * events, registered with the application (com.instabug.apm.APMPlugin), handed on to the listeners
 * added to it.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * A copy-on-write list gives iteration a snapshot and never throws
     * ConcurrentModificationException. The cost is copying the array on each add or remove, which
     * suits a rarely changed list.
     */
    private final List<ActivityLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(ActivityLifecycleListener listener) {
        // The contains check compares by equals, so adding an equal listener again is a no-op.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ActivityLifecycleListener listener) {
        // Removing a listener that is not registered does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Listeners run one after another on the calling thread with the same activity and bundle;
        // an exception from one stops the rest for that event.
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityLifecycleListener listener : listeners) {
            listener.onActivityDestroyed(activity);
        }
    }
}
