package app.di2;

import app.injection.ActivityHelper;
import javax.inject.Provider;

/**
 * Unscoped factory that builds a new ActivityHelper on every call.
 */
public final class HelperProvider implements Provider {

    @Override
    public final Object get() {
        return new ActivityHelper();
    }
}
