/*
 * Four stroke types, each exposing a fixed int code from 0 to 3 through getValue.
 */
package app.util;

public enum StrokeType implements RouteContinuation {
    TYPE_UNKNOWN(0),
    TYPE_THIN(1),
    TYPE_THICK(2),
    TYPE_GMV(3);

    private final int value;

    StrokeType(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
