/*
 * Listener that sends each reported Handle through a transport chosen by the configured format.
 * The constructor first initializes the transport runtime with the context, which must precede
 * getInstance. It then builds a protobuf transport supplier, and a JSON one only when the
 * destination lists that encoding. onEvent encodes the handle in the same format and schedules it
 * at DEFAULT priority, or at VERY_LOW when the handle's level is 0.
 */
package app.util;

import android.content.Context;

import app.backend.Destination;
import app.dispatch.DeliveryPriority;
import app.dispatch.Encoding;
import app.dispatch.Event;
import app.inject.Lazy;
import app.reports.Handle;
import app.runner.ScheduleCallback;
import app.transport.Transport;
import app.transport.TransportFactory;
import app.transport.TransportRuntime;

public final class EventUploader implements Listener {
    public final TransportOptions config;
    /**
     * Null when the destination lacks JSON support; in that case format-0 events are not sent.
     */
    public Lazy jsonUploader;
    public final Lazy protobufUploader;

    public EventUploader(Context context, TransportOptions session) {
        this.config = session;
        Destination transform = Destination.INSTANCE;
        TransportRuntime.initialize(context);
        TransportFactory transport = TransportRuntime.getInstance().newFactory(transform);

        // The JSON uploader exists only when the destination supports that encoding.
        if (Destination.SUPPORTED_ENCODINGS.contains(new Encoding("json"))) {
            this.jsonUploader = new Lazy(new TransportSupplier(transport, 0));
        }
        this.protobufUploader = new Lazy(new TransportSupplier(transport, 1));
    }

    @Override
    public final void onEvent(Handle handle) {
        TransportOptions session = this.config;
        int scheme = session.format;

        // Format 0 selects the JSON transport; any other value uses protobuf.
        if (scheme == 0) {
            Lazy uploader = this.jsonUploader;
            // Without a JSON uploader the event is silently not sent.
            if (uploader != null) {
                Transport sender = (Transport) uploader.get();
                // Level 0 maps to VERY_LOW priority and any other level to DEFAULT. The encoding
                // and callback are the same either way.
                if (handle.level != 0) {
                    byte[] bytes = handle.encode(session.format);
                    DeliveryPriority priority = DeliveryPriority.DEFAULT;
                    sender.schedule(new Event(bytes, priority, null), new ScheduleCallback(25));
                } else {
                    byte[] bytes = handle.encode(session.format);
                    DeliveryPriority priority = DeliveryPriority.VERY_LOW;
                    sender.schedule(new Event(bytes, priority, null), new ScheduleCallback(25));
                }
            }
        } else {
            Transport sender = (Transport) this.protobufUploader.get();
            if (handle.level != 0) {
                byte[] bytes = handle.encode(session.format);
                DeliveryPriority priority = DeliveryPriority.DEFAULT;
                sender.schedule(new Event(bytes, priority, null), new ScheduleCallback(25));
            } else {
                byte[] bytes = handle.encode(session.format);
                DeliveryPriority priority = DeliveryPriority.VERY_LOW;
                sender.schedule(new Event(bytes, priority, null), new ScheduleCallback(25));
            }
        }
    }
}
