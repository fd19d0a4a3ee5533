package app.core;

/**
 * A resource released by close() (which may fail with any exception).
 */
public interface CloseableResource {
    void close() throws Exception;
}
