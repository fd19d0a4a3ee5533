package app.util;

/** Process-wide SDK flags: resumePending = the SDK was paused for low storage and resumes later. */
public final class SdkFlags {
    public static volatile boolean resumePending;

    private SdkFlags() {
    }
}
