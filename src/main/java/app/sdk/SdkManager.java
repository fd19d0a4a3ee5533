package app.sdk;

/**
 * The feature-requests part's settings holder: one shared instance, made on first use. Callers
 * fetch it (and null-check it) before reading the SDK's pause state.
 */
public final class SdkManager {
    private static volatile SdkManager instance;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        SdkManager local = instance;
        if (local == null) {
            synchronized (SdkManager.class) {
                local = instance;
                if (local == null) {
                    local = new SdkManager();
                    instance = local;
                }
            }
        }
        return local;
    }
}
