package Lh;

/**
 * A recorded SDK session as synced to the server (shrunk name): a its id, d its sync status
 * (0 not synced ... 4 synced).
 */
public final class b_2 {
    public String a;
    public int d;

    public b_2(String id, int syncStatus) {
        this.a = id;
        this.d = syncStatus;
    }
}
