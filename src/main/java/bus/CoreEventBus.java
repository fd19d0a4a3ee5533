package bus;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

/**
 * The SDK core's event bus: state events (SDK enabled/disabled, network, features fetched ...)
 * are handed to every subscriber in the order they subscribed, on the posting thread. A
 * subscriber that throws is skipped for that event and the rest still get it.
 */
public final class CoreEventBus {
    public static final CoreEventBus instance = new CoreEventBus();

    private final CopyOnWriteArrayList<Function1<Object, ?>> subscribers = new CopyOnWriteArrayList<>();

    private CoreEventBus() {
    }

    public static CoreEventBus getInstance() {
        return instance;
    }

    /** Adds the subscriber; it gets every event posted from now on. */
    public void subscribe(Function1<Object, ?> subscriber) {
        subscribers.add(subscriber);
    }

    public void unsubscribe(Function1<Object, ?> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Function1<Object, ?> subscriber : subscribers) {
            try {
                subscriber.invoke(event);
            } catch (RuntimeException e) {
                android.util.Log.e("IBG-Core", "Event subscriber failed on " + event, e);
            }
        }
    }

    /** Posts the event; sticky is accepted for the callers' sake (events are not kept). */
    public static void emit(Object event, boolean sticky) {
        instance.post(event);
    }
}
