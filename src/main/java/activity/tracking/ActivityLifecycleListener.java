package activity.tracking;

import android.app.Application;

/**
 * As used by its callers (app.ixdador.MilaTiaController, MilaTiaStateTask): a listener of the
 * activity events its ActivityLifecycleDispatcher hands on. onAppBackground is called as it is
 * added, onAppForeground as it is removed.
 */
public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
    void onAppBackground();

    void onAppForeground();
}
