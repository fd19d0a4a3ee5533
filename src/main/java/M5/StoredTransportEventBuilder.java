/*
 * Collects a stored transport event's values in public fields; b() checks the required ones and
 * passes all ten, in order, to the StoredTransportEvent constructor.
 */
package M5;

import java.util.Map;

/** Builder of a stored transport event; b() builds it. */
public final class StoredTransportEventBuilder {
    public String a;
    public Integer b;
    public EncodedPayload c;
    public long d;
    public long e;
    public Map<String, String> f;
    public Integer g;
    public String h;
    public byte[] i;
    public byte[] j;

    public StoredTransportEventBuilder() {
    }

    public StoredTransportEvent b() {
        // Only a, c and f are checked: b, g, h, i and j may stay null, and d and e stay 0 when
        // unset.
        if (a == null || c == null || f == null) {
            throw new IllegalStateException("Missing required properties: transportName, encodedPayload or autoMetadata");
        }
        return new StoredTransportEvent(a, b, c, d, e, f, g, h, i, j);
    }
}
