package lang;

/** Two values kept together (first, second), e.g. a session id and its sync status. */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
