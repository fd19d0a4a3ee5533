package app.retained;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * An activity-retained scope's lifecycle (Hilt's RetainedLifecycleImpl, which this hands on to):
 * dispatchCleared tells its listeners that the scope has ended.
 */
public final class RetainedLifecycle implements ActivityRetainedLifecycle {
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(dagger.hilt.android.lifecycle.RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }

    public void dispatchCleared() {
        lifecycle.dispatchOnCleared();
    }
}
