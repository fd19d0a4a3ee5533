package cj;

/** A tagged result: tag 0 carries the value, tag 1 the error (shrunk name). */
public final class b_2 {
    public final int a;
    public final Object b;

    public b_2(int tag, Object value) {
        this.a = tag;
        this.b = value;
    }
}
