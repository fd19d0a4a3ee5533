package nd;

/**
 * A fatal hang's log upload state (shrunk name): id and f, the sync state (3 = logs sent).
 */
public final class a_2 {
    public final String id;
    public int f;

    public a_2(String id, int state) {
        this.id = id;
        this.f = state;
    }
}
