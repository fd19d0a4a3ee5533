package values;

/**
 * Gives the current value of a float (boxed).
 */
public interface FloatSupplier {
    Object current();
}
