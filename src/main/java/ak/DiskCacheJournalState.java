package ak;

/**
 * The state of the shrunk copy of okhttp's disk cache journal (from
 * app.chat.sync.LambdaDispatcher kind 15, whose journal-writer failure handler sets D): D tells
 * that writing the journal failed, so the journal must be rebuilt before it is trusted again.
 */
public final class DiskCacheJournalState {
    public boolean D;

    /** Whether a journal write failed since the journal was last rebuilt. */
    public boolean hasJournalErrors() {
        return D;
    }

    /** Marks the journal rebuilt. */
    public void journalRebuilt() {
        D = false;
    }
}
