package i1;

/** Project class (Compose's ruler scope): the placeable a ruler block runs for. */
public class RulerScope {
    public final P_2 a;

    public RulerScope(P_2 placeable) {
        this.a = placeable;
    }
}
