package app.util;

/**
 * An enum constant with a fixed wire value (the protobuf number the encoders write), independent
 * of its ordinal.
 */
public interface RouteContinuation {
    int getValue();

    /** The number the protobuf writer sends: the constant's value. */
    default int getNumber() {
        return getValue();
    }
}
