package storage;

/** A store of the SDK's v3 session data, as the session sync providers hand it out. */
public interface DataStore {
}
