package x1;

/** Project class (shrunk name of Compose's boxed ImeAction): a the action code. */
public final class k_2 {
    public final int a;

    public k_2(int imeAction) {
        this.a = imeAction;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof k_2 && ((k_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
