package lang;

/** Two values kept together (first, second), e.g. a session id and its sync status. */
public final class Pair<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
