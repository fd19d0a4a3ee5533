package H3;

/** A settings entry holding a time value b (C.TIME_UNSET when unset; shrunk name). */
public final class a_2 {
    public final long b;

    public a_2(long b) {
        this.b = b;
    }
}
