package r8;

/**
 * The type of an SDK event, by kind (17: sessions).
 */
public final class SdkEventType {
    public final int kind;

    public SdkEventType(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "EventType(" + kind + ")";
    }
}
