package updates;

/** Remembers what the update checks found. */
public class UpdateInfoStore {
    public volatile Object lastInfo;

    public UpdateInfoStore() {
    }
}
