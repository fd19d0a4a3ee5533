package i1;

/**
 * Project class (shrunk name of Compose's placeable result): a the measure result, b the
 * placeable it belongs to; a.f() is the result's ruler block (null for none).
 */
public class o0_2 {
    /** A measure result as the ruler capture reads it. */
    public interface Result {
        Bj.c_2 f();
    }

    public final Result a;
    public final P_2 b;

    public o0_2(Result result, P_2 placeable) {
        this.a = result;
        this.b = placeable;
    }
}
