package sync;

/** The sync policies the background ANR migration picks from. */
public final class SyncPolicies {
    public static final SyncPolicy HAS_ANRS = SyncPolicy.HAS_ANRS;
    public static final SyncPolicy NO_ANRS = SyncPolicy.NO_ANRS;

    private SyncPolicies() {
    }
}
