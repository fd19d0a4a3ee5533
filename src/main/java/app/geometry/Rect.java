/*
 * An immutable pixel rectangle; the constructor stores the edges as given, with no check that left
 * ≤ right or top ≤ bottom.
 */
package app.geometry;

/** A rectangle by its edges, in pixels. */
public final class Rect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
