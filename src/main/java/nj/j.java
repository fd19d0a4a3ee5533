package nj;

import java.io.Serializable;

/**
 * Kotlin's Pair under its shrunk name (a, b for first, second): kotlin.Pair is final, so this
 * holds the two values and hands on to a kotlin.Pair for equality, hashing and text.
 */
public final class j implements Serializable {
    public final Object a;
    public final Object b;

    public j(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    /** The same two values as a kotlin.Pair. */
    public kotlin.Pair toPair() {
        return new kotlin.Pair(a, b);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j && toPair().equals(((j) other).toPair());
    }

    @Override
    public int hashCode() {
        return toPair().hashCode();
    }

    @Override
    public String toString() {
        return toPair().toString();
    }
}
