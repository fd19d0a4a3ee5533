package app.env;

/**
 * Facts about the running build.
 */
public final class RuntimeChecks {
    private static Boolean thick;

    private RuntimeChecks() {
    }

    /**
     * Whether the bundled ("thick") barcode model ships with the app, as opposed to the one Play
     * services downloads ("thin"): true when its creator class is present.
     */
    public static synchronized boolean useThickVariant() {
        if (thick == null) {
            boolean present;
            try {
                Class.forName("com.google.mlkit.vision.barcode.bundled.internal.ThickBarcodeScannerCreator");
                present = true;
            } catch (ClassNotFoundException | LinkageError e) {
                present = false;
            }
            thick = present;
        }
        return thick;
    }
}
