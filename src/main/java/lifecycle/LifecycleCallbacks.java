package lifecycle;

import android.app.Application;

/**
 * As used by its callers (screenloading.ScreenLoadingFeature, ScreenLoadingStopTask): the
 * activity lifecycle callbacks an APM feature registers with the CallbacksRegistry.
 */
public interface LifecycleCallbacks extends Application.ActivityLifecycleCallbacks {
}
