package entries;

/**
 * Identifies an entry of an entry store.
 */
public final class Key {
    public final String id;

    public Key(String id) {
        this.id = id;
    }
}
