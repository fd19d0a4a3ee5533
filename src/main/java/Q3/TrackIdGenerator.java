package Q3;

/**
 * Hands out track ids (the track id generator).
 */
public final class TrackIdGenerator {
    private int next;

    public int generateNewId() {
        return this.next++;
    }

    /** The current track id (d) and format id (f), made by b(); -1 and null before. */
    public int d = -1;
    public Object f;

    /** Makes the next track id and its format id. */
    public void b() {
        d = generateNewId();
        f = String.valueOf(d);
    }

    /** Fails when b() has not made an id yet. */
    public void c() {
        if (d < 0) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
