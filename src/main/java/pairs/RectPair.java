/*
 * Both references are final and set once in the constructor; null is not checked.
 */
package pairs;

/** Two reusable rectangles. */
public final class RectPair {
    public final Object first;
    public final Object second;

    public RectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
