package i1;

/**
 * Project class (Compose's placeable result): a the measure result, b the
 * placeable it belongs to; a.f() is the result's ruler block (null for none).
 */
public class PlaceableResult {
    /** A measure result as the ruler capture reads it. */
    public interface Result {
        Bj.c_2 f();
    }

    public final Result a;
    public final P_2 b;

    public PlaceableResult(Result result, P_2 placeable) {
        this.a = result;
        this.b = placeable;
    }
}
