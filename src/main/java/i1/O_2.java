package i1;

/** Project class (shrunk name of Compose's ruler scope): the placeable a ruler block runs for. */
public class O_2 {
    public final P_2 a;

    public O_2(P_2 placeable) {
        this.a = placeable;
    }
}
