/*
 * Immutable holder of two untyped values; readers must cast first and second back.
 */
package base;

/**
 * Two values.
 */
public final class Pair2 {
    public final Object first;
    public final Object second;

    public Pair2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
