package Q0;

/** A rectangle outline (Compose's Outline.Rectangle): a is the rect. */
public final class RectangleOutline extends Outline {
    public final P0.d_2 a;

    public RectangleOutline(P0.d_2 a) {
        this.a = a;
    }
}
