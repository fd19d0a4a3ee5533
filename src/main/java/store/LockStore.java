package store;

/** As used by its caller (networklog.NetworkLogSerializer): the writers that add their fields to each session's JSON. */
public final class LockStore {
    private final networklog.EventWriter[] extensions;

    public LockStore(networklog.EventWriter... extensions) {
        this.extensions = extensions;
    }

    public networklog.EventWriter[] getExtensions() {
        return extensions;
    }
}
