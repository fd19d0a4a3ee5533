package J5;

/**
 * A transport factory of the client event logging; see M5.DefaultAppTransportFactory.
 */
public interface EventTransportFactory {
}
