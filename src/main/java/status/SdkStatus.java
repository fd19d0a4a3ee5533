package status;

/**
 * As used by its caller (app.wrapper.ConfigTask): the SDK's running status; isEnabled() is
 * app.wrapper.SdkState.isEnabled().
 */
public final class SdkStatus {
    private static final SdkStatus INSTANCE = new SdkStatus();

    private SdkStatus() {
    }

    public static SdkStatus getInstance() {
        return INSTANCE;
    }

    public static boolean isEnabled() {
        return app.wrapper.SdkState.isEnabled();
    }
}
