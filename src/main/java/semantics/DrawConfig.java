package semantics;

/**
 * A value a node sets in the scope it is drawn with.
 */
public final class DrawConfig {
    public final Object value;

    public DrawConfig(Object value) {
        this.value = value;
    }
}
