package J5;

/**
 * A transport factory of the client event logging (shrunk name); see M5.DefaultAppTransportFactory.
 */
public interface EventTransportFactory {
}
