package app.crashcallback;

/**
 * As used by its caller (app.chat.sync.Callback task 6): the crash module's holder of the app's
 * crash callbacks (OnCrashSentCallback), used only while the crash-metadata callback is enabled.
 * One shared instance.
 */
public final class CrashCallbacks {
    public static final CrashCallbacks INSTANCE = new CrashCallbacks();

    private CrashCallbacks() {
    }
}
