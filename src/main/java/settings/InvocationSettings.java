package settings;

import events.InvocationEvent;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * As used by its callers: the SDK's invocation settings (how the bug reporter is opened): the
 * enabled invocation events, the last invoker used, the shake threshold, the floating button and
 * its placement. Changes are announced with notifyChanged() to the registered listeners.
 */
public final class InvocationSettings {
    /** Taken while a setting and the invokers built from it change together. */
    public static final Object LOCK = new Object();
    /** Default shake sensitivity (the SDK's shaking threshold). */
    public static final int DEFAULT_SHAKE_THRESHOLD = 350;

    private static volatile InvocationSettings instance;
    private static final CopyOnWriteArrayList<Runnable> listeners = new CopyOnWriteArrayList<>();

    /** AtomicReference of the invoker that opened the reporter last. */
    public final Object lastInvoker = new AtomicReference<>();
    /** AtomicInteger: the shake detectors' threshold. */
    public final Object shakeThreshold = new AtomicInteger(DEFAULT_SHAKE_THRESHOLD);
    /** The floating button invoker (invocation.FloatingButtonInvoker) once one is made. */
    public Object floatingButton;
    /** Where the floating button sits (side and vertical offset): at first the right edge. */
    public Object buttonPlacement = new app.clicks.ButtonPlacement(ui.position.Side.RIGHT, 250);

    private volatile InvocationEvent[] invocationEvents = {InvocationEvent.SHAKE};

    public static InvocationSettings getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new InvocationSettings();
                }
            }
        }
        return instance;
    }

    public InvocationEvent[] getInvocationEvents() {
        return invocationEvents;
    }

    public InvocationEvent[] getEvents() {
        return getInvocationEvents();
    }

    public void setInvocationEvents(InvocationEvent... events) {
        this.invocationEvents = events;
        notifyChanged();
    }

    /** Registers a listener run after every settings change. */
    public static void addChangeListener(Runnable listener) {
        listeners.addIfAbsent(listener);
    }

    public static void removeChangeListener(Runnable listener) {
        listeners.remove(listener);
    }

    /** Tells the listeners that the invocation settings changed. */
    public static void notifyChanged() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
