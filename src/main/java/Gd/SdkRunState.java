package Gd;

import app.wrapper.InstabugState;

/**
 * The SDK's run state as Instabug.enable sets it.
 */
public enum SdkRunState {
    ENABLED,
    DISABLED;

    public InstabugState toInstabugState() {
        return this == ENABLED ? InstabugState.ENABLED : InstabugState.DISABLED;
    }
}
