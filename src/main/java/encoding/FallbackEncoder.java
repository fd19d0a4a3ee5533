package encoding;

/** Encodes values no registered encoder handles. */
public interface FallbackEncoder {
    void encode(Object value, Object context) throws java.io.IOException;
}
