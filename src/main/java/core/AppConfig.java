package core;

/** The SDK's appearance settings as instabug.util.AttachmentMarkTask reads them, and a text join. */
public final class AppConfig {
    private AppConfig() {
    }

    /** first + second + third. */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The current appearance settings (the primary colour core.ErrorLogger holds, which Instabug.setPrimaryColor sets). */
    public static Settings getSettings() {
        return new Settings(ErrorLogger.getInstance().primaryColor);
    }

    public static final class Settings {
        public final int color;

        Settings(int color) {
            this.color = color;
        }
    }
}
