package storage;

/**
 * Opens storage sessions.
 */
public interface ActionClickListener2 {
    Session createSession();
}
