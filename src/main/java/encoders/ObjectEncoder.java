package encoders;

/** Writes an object (source) into an encoding destination. */
public interface ObjectEncoder {
    void encode(Object source, Object destination) throws java.io.IOException;
}
