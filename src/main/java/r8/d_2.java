package r8;

/**
 * The type of an SDK event, by kind (shrunk name; 17: sessions).
 */
public final class d_2 {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "EventType(" + kind + ")";
    }
}
