package Q0;

/** A rounded-rectangle outline (Compose's Outline.Rounded): a is the rect. */
public final class RoundedOutline extends Outline {
    public final P0.RoundRect a;

    public RoundedOutline(P0.RoundRect a) {
        this.a = a;
    }
}
