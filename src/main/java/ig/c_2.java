package ig;

/**
 * The SDK-events cache policy (shrunk name): holds the session store the cache manager
 * (Wf.c_2 kind 18) is built with.
 */
public final class c_2 {
    public final sc.SdkSessionStore sessionStore;

    public c_2(sc.SdkSessionStore sessionStore) {
        this.sessionStore = sessionStore;
    }
}
