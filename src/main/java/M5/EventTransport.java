package M5;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;

/**
 * A client event logging transport: a(event, callback) schedules the event's
 * upload; the callback hears the outcome when it is a TransportScheduleCallback.
 */
public final class EventTransport {
    private final Transport transport;

    public EventTransport(Transport transport) {
        this.transport = transport;
    }

    public void a(Event event, Object callback) {
        TransportScheduleCallback scheduleCallback = callback instanceof TransportScheduleCallback
                ? (TransportScheduleCallback) callback
                : error -> {
                };
        transport.schedule(event, scheduleCallback);
    }
}
