package storage;

/** The store of v3 sessions (see SessionDao for its queries). */
public interface SessionStore {
}
