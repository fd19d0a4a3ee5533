package monitoring;

import core.LazyValue;

/** Attaches the screen-off receiver while the SCREEN_OFF_MONITOR feature is on. */
public class ScreenOffMonitorStarter {
    public final Object monitorLazy;
    public final Object listenerLazy;

    public ScreenOffMonitorStarter(LazyValue monitorLazy, LazyValue listenerLazy) {
        this.monitorLazy = monitorLazy;
        this.listenerLazy = listenerLazy;
    }
}
