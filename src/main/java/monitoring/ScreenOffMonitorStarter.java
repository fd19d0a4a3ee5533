package monitoring;

import core.LazyValue;
import lifecycle.ScreenOffReceiver;

/**
 * Attaches the screen-off receiver while the SCREEN_OFF_MONITOR feature is on. The activity
 * lifecycle observer makes one on the first activity start (PrefsFactory.fileAttachment) and runs
 * it (app.runner.TaskRunner kind 10) on every start.
 */
public class ScreenOffMonitorStarter {
    public final Object monitorLazy;
    public final Object listenerLazy;

    public ScreenOffMonitorStarter(LazyValue monitorLazy, LazyValue listenerLazy) {
        this.monitorLazy = monitorLazy;
        this.listenerLazy = listenerLazy;
    }

    /**
     * The observer's starter: one receiver on the application context; the SDK's screen-off
     * listener is not in the build, so the listener is null.
     */
    public ScreenOffMonitorStarter(final android.content.Context context) {
        this(new LazyValue() {
            private ScreenOffReceiver receiver;

            @Override
            public synchronized Object getValue() {
                if (receiver == null && context != null) {
                    receiver = new ScreenOffReceiver(context.getApplicationContext());
                }
                return receiver;
            }
        }, () -> null);
    }
}
