package lifecycle;

import android.app.Application;
import android.content.Context;

import app.wrapper.AppContextProvider;

/**
 * As used by its callers (screenloading.ScreenLoadingFeature, ScreenLoadingStopTask): registers
 * APM lifecycle callbacks with the application (and takes them off again); without an
 * application context nothing is registered.
 */
public final class CallbacksRegistry {

    private static Application application() {
        Context context = AppContextProvider.getApplicationContext();
        return context instanceof Application ? (Application) context : null;
    }

    public void register(LifecycleCallbacks callbacks) {
        Application application = application();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public void unregister(LifecycleCallbacks callbacks) {
        Application application = application();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
