package Q0;

/** A rectangle outline (shrunk name of Compose's Outline.Rectangle): a is the rect. */
public final class I_2 extends K_2 {
    public final P0.d_2 a;

    public I_2(P0.d_2 a) {
        this.a = a;
    }
}
