package entries;

/**
 * The entry a handle's lookup found.
 */
public final class LookupResult {
    public final EntryStore.Entry entry;

    public LookupResult(EntryStore.Entry entry) {
        this.entry = entry;
    }
}
