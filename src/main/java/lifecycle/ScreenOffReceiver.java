/*
 * Passes SCREEN_OFF broadcasts on to the listener field, which can be set or replaced after
 * construction.
 */
package lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives SCREEN_OFF and tells its listener. */
public class ScreenOffReceiver extends BroadcastReceiver implements ScreenOffMonitor {
    public final Context context;
    public ScreenOffListener listener;

    public ScreenOffReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, and screen-off broadcasts that arrive before a listener is set, are
        // dropped.
        if ("android.intent.action.SCREEN_OFF".equals(intent.getAction()) && listener != null) {
            listener.onScreenOff();
        }
    }
}
