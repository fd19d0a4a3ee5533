package encoders;

/** Writes an object's fields into an encoding context. */
public interface ObjectValueEncoder extends ValueEncoder {
}
