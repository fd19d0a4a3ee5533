package app.provider;

/**
 * Supplies one value on request.
 */
public interface ValueSupplier {
    Object getValue();
}
