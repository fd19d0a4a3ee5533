package ig;

/**
 * The SDK-events cache policy: holds the session store the cache manager
 * (Wf.c_2 kind 18) is built with.
 */
public final class SdkEventsCachePolicy {
    public final sc.SdkSessionStore sessionStore;

    public SdkEventsCachePolicy(sc.SdkSessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }
}
