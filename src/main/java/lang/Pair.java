package lang;

/** Two values kept together (first, second), e.g. a session id and its sync status. */
public final class Pair {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
