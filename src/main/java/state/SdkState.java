package state;

import com.instabug.library.Instabug;

/** The SDK's state: enabled (not disabled) and available (built). */
public final class SdkState {
    private SdkState() {
    }

    public static boolean isEnabled() {
        return app.wrapper.SdkState.isEnabled();
    }

    public static boolean isAvailable() {
        return Instabug.isBuilt();
    }
}
