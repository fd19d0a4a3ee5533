package signals;

/**
 * Takes signals.
 */
public interface SignalSink {
    void accept(Object signal);
}
