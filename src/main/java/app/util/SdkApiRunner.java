package app.util;

/** Runs a call of the SDK's public API by name (see InstabugBridge.run). */
public final class SdkApiRunner {
    private SdkApiRunner() {
    }

    public static void run(String apiName, Runnable api) {
        InstabugBridge.run(apiName, api);
    }
}
