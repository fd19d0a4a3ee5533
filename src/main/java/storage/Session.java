package storage;

/**
 * A storage session: the open handle reads and writes go through until it is closed.
 */
public interface Session {
    void close();
}
