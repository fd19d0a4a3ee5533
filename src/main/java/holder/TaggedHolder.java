package holder;

/**
 * Holds the screen a request was made from (first: the settings fragment whose clear-cache
 * request may log the user out).
 */
public final class TaggedHolder {
    public final Object first;

    public TaggedHolder(Object first) {
        this.first = first;
    }
}
