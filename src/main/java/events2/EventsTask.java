/*
 * Zero-argument function that handles one SdkEvent according to kind. With kind 0, it gives the
 * event and the logger from ServiceProvider.shared to a DispatchRunnable run by the I/O executor.
 * With any other kind, it records the event in the cache manager while holding the
 * "sdk_events_lock" monitor. Both paths return Unit.
 */
package events2;

import kotlin.jvm.internal.Lambda;

import app.functions.NullaryFunction;

import events.SdkEventSink;

import app.tasks3.DispatchRunnable;

import crash.early.EarlyCrashHelper;

import providers.ServiceProvider;

import events.SdkEvent;

import kotlin.Unit;

public final class EventsTask extends Lambda implements NullaryFunction {

    /**
     * Lock guarding access to the event storage.
     */
    private static final String sdk_events_lock = "sdk_events_lock";
    public final int kind;
    public final SdkEvent event;

    public EventsTask(SdkEventSink owner, SdkEvent value, int arity) {
        super(0);
        this.kind = arity;
        this.event = value;
    }

    private final Object dispatchEvent() {
        ServiceProvider sdkFactory = ServiceProvider.shared;
        SdkEventSink crashLogger = sdkFactory.createLogger();
        SdkEvent event = this.event;
        // The event is handed to an executor here instead of being dispatched on the caller's
        // stack.
        EarlyCrashHelper.createIoExecutor().execute(new DispatchRunnable(crashLogger, 9, event));
        return Unit.INSTANCE;
    }

    private final Object storeEvent() {
        ServiceProvider sdkFactory = ServiceProvider.shared;
        SdkEventSink crashLogger = sdkFactory.createLogger();
        SdkEvent event = this.event;
        // This is the same interned string monitor that EventsRunnable locks, so recording here
        // never overlaps its insert or update calls.
        synchronized(sdk_events_lock) {
            Wf.c_2 eventsManager = sdkFactory.createCacheManager();
            eventsManager.record(event);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return this.dispatchEvent();
            default:
                return this.storeEvent();
        }
    }
}
