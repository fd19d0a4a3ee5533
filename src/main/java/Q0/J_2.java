package Q0;

/** A rounded-rectangle outline (shrunk name of Compose's Outline.Rounded): a is the rect. */
public final class J_2 extends K_2 {
    public final P0.e_2 a;

    public J_2(P0.e_2 a) {
        this.a = a;
    }
}
