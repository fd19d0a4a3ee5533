package M5;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

/**
 * The client event logging's transport factory, from the default Firebase app;
 * a(name, encoding, transformer) opens a transport whose payloads are turned into bytes by the
 * transformer (or, for messaging delivery reports, by their protocol buffer encoding).
 */
public final class DefaultAppTransportFactory implements J5.EventTransportFactory {
    private final TransportFactory factory;

    public DefaultAppTransportFactory(TransportFactory factory) {
        this.factory = factory;
    }

    /** The default app's transport factory, or null when there is none. */
    public static DefaultAppTransportFactory fromApp() {
        try {
            TransportFactory factory = FirebaseApp.getInstance().get(TransportFactory.class);
            return factory == null ? null : new DefaultAppTransportFactory(factory);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public Transport a(String name, Encoding encoding, Object transformer) {
        Transformer toBytes = transformer instanceof Transformer ? (Transformer) transformer : DefaultAppTransportFactory::encode;
        return factory.getTransport(name, Object.class, encoding, toBytes);
    }

    private static byte[] encode(Object payload) {
        if (payload instanceof B8.MessagingEventExtension && ((B8.MessagingEventExtension) payload).a instanceof B8.MessageDeliveryReport) {
            return MessagingClientEventExtension.newBuilder()
                    .setMessagingClientEvent(((B8.MessageDeliveryReport) ((B8.MessagingEventExtension) payload).a).event).build().toByteArray();
        }
        if (payload instanceof byte[]) {
            return (byte[]) payload;
        }
        return String.valueOf(payload).getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
