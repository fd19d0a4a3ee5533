package Q3;

/**
 * Hands out track ids (shrunk name of the track id generator).
 */
public final class H_2 {
    private int next;

    public int generateNewId() {
        return this.next++;
    }
}
