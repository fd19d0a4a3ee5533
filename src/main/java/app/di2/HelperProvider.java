package app.di2;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

/**
 * Unscoped factory that builds a new retained-lifecycle helper (Hilt's RetainedLifecycleImpl) on
 * every call.
 */
public final class HelperProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
