package Q0;

/** A rounded-rectangle outline (shrunk name of Compose's Outline.Rounded): a is the rect. */
public final class J_2 extends K_2 {
    public final P0.RoundRect a;

    public J_2(P0.RoundRect a) {
        this.a = a;
    }
}
