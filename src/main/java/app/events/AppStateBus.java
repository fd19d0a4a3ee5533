/*
 * A session subclass with one shared instance that posts timestamped state events asynchronously
 * on the IO executor. An event is dropped unless it is strictly newer than the last one posted,
 * and that time is kept in static state.
 */
package app.events;

import app.concurrent2.IoExecutor;
import app.diagnostics2.BaseSession;
import app.runner.SwitchRunnable;

public final class AppStateBus extends BaseSession {
    public static long lastStateTime;
    public static final AppStateBus instance = new AppStateBus(4);

    public static void dispatchToSuper(AppStateBus bus, TimestampedEvent event) {
        bus.postToSuper(event);
    }

    /** Posts the event only if it is newer than the last one posted. */
    public final void postStateChange(TimestampedEvent event) {
        long lastStateTime = AppStateBus.lastStateTime;
        // Equal timestamps are dropped too. With a last time of 1000, an event at 1000 is
        // discarded, while 1001 is posted and becomes the new last time.
        if (event.timestamp <= lastStateTime) {
            event = null;
        }
        if (event != null) {
            AppStateBus.lastStateTime = event.timestamp;
            IoExecutor.execute(new SwitchRunnable(this, 16, event), "AppStateEventBus");
        }
    }

    @Override
    public final void onEvent(Object event) {
        // Direct calls throw a NullPointerException, so delivery goes through postToSuper.
        throw null;
    }

    public AppStateBus(int i) {
        super(i);
    }

    private void postToSuper(Object event) {
        super.onEvent(event);
    }
}
