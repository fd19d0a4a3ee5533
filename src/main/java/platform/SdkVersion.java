package platform;

/**
 * The Android SDK level the process runs on, read once by reflection; null off Android or where
 * the level reads as zero or less.
 */
public final class SdkVersion {
    public static final Integer value = read();

    private SdkVersion() {
    }

    private static Integer read() {
        Integer sdk;
        try {
            Object field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            sdk = field instanceof Integer ? (Integer) field : null;
        } catch (Throwable t) {
            sdk = null;
        }
        return sdk != null && sdk > 0 ? sdk : null;
    }
}
