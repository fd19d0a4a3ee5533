package app.wrapper;

/**
 * Whether the SDK is enabled (its run state is not DISABLED).
 */
public final class SdkState {
    private SdkState() {
    }

    public static boolean isEnabled() {
        Object state = DelegateHolder.getBuildingInstance().delegate;
        return state != InstabugState.DISABLED;
    }
}
