package app.di2;

import app.retained.RetainedLifecycle;
import javax.inject.Provider;

/**
 * Unscoped factory that builds a new retained-lifecycle helper (handing on to Hilt's RetainedLifecycleImpl) on
 * every call.
 */
public final class HelperProvider implements Provider {

    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
