package M5;

import java.util.Map;

/**
 * A stored transport event: transport name, code, payload, event and uptime millis,
 * metadata, product id, pseudonymous id and the experiment id blobs.
 */
public final class StoredTransportEvent {
    public final String a;
    public final Integer b;
    public final EncodedPayload c;
    public final long d;
    public final long e;
    public final Map<String, String> f;
    public final Integer g;
    public final String h;
    public final byte[] i;
    public final byte[] j;

    public StoredTransportEvent(String transportName, Integer code, EncodedPayload payload, long eventMillis, long uptimeMillis, Map<String, String> metadata,
            Integer productId, String pseudonymousId, byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.a = transportName;
        this.b = code;
        this.c = payload;
        this.d = eventMillis;
        this.e = uptimeMillis;
        this.f = metadata;
        this.g = productId;
        this.h = pseudonymousId;
        this.i = experimentIdsClear;
        this.j = experimentIdsEncrypted;
    }
}
