package x1;

/** Project class (Compose's boxed ImeAction): a the action code. */
public final class BoxedImeAction {
    public final int a;

    public BoxedImeAction(int imeAction) {
        this.a = imeAction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxedImeAction && ((BoxedImeAction) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
