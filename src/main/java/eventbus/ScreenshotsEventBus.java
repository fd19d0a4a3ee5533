package eventbus;

import java.util.concurrent.CopyOnWriteArrayList;

import app.disposable.Disposable;
import app.disposable.Subscriber;

/**
 * The bus on which session replay's screenshot capture publishes its analytics events
 * (analytics.ScreenshotCapturedEvent, ErrorEvent); SessionReplayMonitor subscribes to it.
 */
public final class ScreenshotsEventBus {
    public static final ScreenshotsEventBus INSTANCE = new ScreenshotsEventBus();

    private final CopyOnWriteArrayList subscribers = new CopyOnWriteArrayList();

    public Disposable subscribe(Subscriber subscriber) {
        subscribers.add(subscriber);
        return () -> subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : subscribers) {
            ((Subscriber) subscriber).accept(event);
        }
    }
}
