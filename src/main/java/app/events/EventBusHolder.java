/*
 * A BaseSession subclass whose static instance is built eagerly with the argument 4.
 */
package app.events;

import app.diagnostics2.BaseSession;

public final class EventBusHolder extends BaseSession {
    public static final EventBusHolder instance = new EventBusHolder(4);

    public EventBusHolder(int i) {
        super(i);
    }
}
