package app.platform;

/** The platform's API level. */
public final class PlatformInfo {
    public static final int sdkVersion = android.os.Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
