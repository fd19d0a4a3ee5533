package M5;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Priority;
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

    public void a(J5.a_2 event, Object callback) {
        Event data = event.priority == Priority.HIGHEST
                ? Event.ofUrgent(event.payload, event.product)
                : (event.priority == Priority.VERY_LOW ? Event.ofTelemetry(event.payload, event.product) : Event.ofData(event.payload, event.product));
        TransportScheduleCallback scheduleCallback = callback instanceof TransportScheduleCallback
                ? (TransportScheduleCallback) callback
                : error -> {
                };
        transport.schedule(data, scheduleCallback);
    }
}
