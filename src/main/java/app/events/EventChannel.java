package app.events;

import app.diagnostics2.BaseSession;

/**
 * A channel of the SDK's events: a bus (a BaseSession built with its bus kind) whose subscribers
 * are held in BaseSession.subscribers; disposing an app.disposable.SubscriptionDisposable takes
 * one out again.
 */
public class EventChannel extends BaseSession<Object> {
    public EventChannel(Object kind) {
        super(kind);
    }
}
