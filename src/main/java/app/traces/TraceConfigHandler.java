package app.traces;

/** Applies SDK trace settings to its key store under its lock. */
public class TraceConfigHandler {
    public final Object lock = new Object();
    public final TraceKeyStore store = new TraceKeyStore();

    public TraceConfigHandler() {
    }
}
