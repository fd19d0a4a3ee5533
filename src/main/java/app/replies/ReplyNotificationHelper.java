/*
 * Calls ApplicationState.getInstance(), then ReplayConfigProvider.update(); the notification view
 * updater calls this before theme lookups.
 */
package app.replies;

import app.dispatch4.ApplicationState;
import app.dispatch4.ReplayConfigProvider;

public abstract class ReplyNotificationHelper {
    public static final void refresh() {
        ApplicationState.getInstance();
        ReplayConfigProvider.update();
    }
}
