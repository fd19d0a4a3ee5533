package overlay;

/**
 * Whether the SDK's on-screen overlay (the floating invocation button) may show. There is one
 * manager once something has created it.
 */
public final class OverlayManager {
    private static OverlayManager instance;
    private volatile boolean enabled = true;

    public static synchronized OverlayManager getInstance() {
        return instance;
    }

    public static synchronized OverlayManager create() {
        if (instance == null) {
            instance = new OverlayManager();
        }
        return instance;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
