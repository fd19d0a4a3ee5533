package app.wrapper;

import android.app.Activity;

import java.lang.ref.Reference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.consumer.ValueConsumer;

/**
 * The SDK's record of the last resumed activity (held weakly). One instance per process. When
 * another activity resumes, app.clicks.TaskRunner kind 4 has its listeners told of it (in order,
 * on the IBG-NOTIFY_CHANGES_KEY executor, app.runner.SwitchRunnable kind 9).
 */
public final class ActivityHolder {
    private static final ActivityHolder INSTANCE = new ActivityHolder();

    public volatile Reference activityRef;
    public final CopyOnWriteArrayList<ValueConsumer> listeners = new CopyOnWriteArrayList<>();

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    /** Hands the newly resumed activity to each listener, in the order they were added. */
    public void notifyActivityChanged(Activity activity) {
        for (ValueConsumer listener : listeners) {
            listener.accept(activity);
        }
    }
}
