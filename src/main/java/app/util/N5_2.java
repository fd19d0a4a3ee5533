package app.util;

import app.wrapper.AppContextProvider;

/**
 * What the SDK does when a fetched features response says its plan is no longer active (shrunk
 * name): the SDK is turned off (app.wrapper.AppContextProvider.disable).
 */
public final class N5_2 {
    private N5_2() {
    }

    public static void a() {
        AppContextProvider.disable();
    }
}
