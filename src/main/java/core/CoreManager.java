package core;

/** The SDK core's manager, one for the process. */
public final class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    private CoreManager() {
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }
}
