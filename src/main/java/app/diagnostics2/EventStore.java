package app.diagnostics2;

/** The measurement event store (the host's). */
public class EventStore extends MeasurementComponent {
    public EventStore(ServiceHost host) {
        super(host);
    }

    /**
     * Makes an event to parcel: a copy of the parameters; checkName: the name must be 1-40
     * letters, digits or underscores starting with a letter (IllegalArgumentException otherwise).
     */
    public EventRecord createEvent(String name, android.os.Bundle params, String origin, long timestamp, boolean checkName) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        if (checkName && !name.matches("[A-Za-z][A-Za-z0-9_]{0,39}")) {
            throw new IllegalArgumentException("Invalid event name: " + name);
        }
        android.os.Bundle copy = params != null ? new android.os.Bundle(params) : new android.os.Bundle();
        copy.putString("_o", origin);
        return new EventRecord(name, copy, origin, timestamp);
    }

    /** Hands a long result (a session id) to the waiting receiver. */
    public void sendLong(Object receiver, long value) {
        logger().verbose.logValue(value, "Delivering long result");
        this.results.put(receiver, value);
    }

    /** Results handed out by sendLong, by receiver (kept until read). */
    public final java.util.Map<Object, Long> results = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** Hands a byte[] result (a bundled event, possibly null) to the receiver as Bundle "r". */
    public void deliverResult(com.google.android.gms.internal.measurement.X_2 receiver, byte[] data) {
        android.os.Bundle result = new android.os.Bundle();
        result.putByteArray("r", data);
        try {
            receiver.h(result);
        } catch (android.os.RemoteException e) {
            logger().error.logException(e, "Error returning byte array to receiver");
        }
    }
}
