package app.crypto;

import app.media2.Logger2;

import app.util.ErrorLogger;

import java.security.KeyStore;

/**
 * Holds the {@code AndroidKeyStore} instance.
 */
public abstract class KeyStoreHolder {

    /**
     * Stays null when the AndroidKeyStore could not be obtained or loaded, so callers must check
     * for null.
     */
    public static KeyStore keyStore = null;

    // Should get initialized on clazz load
    static {
        if (keyStore == null) {
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");

                // Need to call this so that the keystore is loaded into memory
                if (keyStore != null) {
                    keyStore.load(null);
                }

            } catch (Exception e) {
                // Any failure, from getInstance or load, is logged and reported, and leaves
                // keyStore null.
                ErrorLogger.logError("IBG-Core", "Error while instantiating keystore");
                Logger2.reportNonFatal(0, "Error while instantiating keystore", e);

                // Keep the keyStore as null
                keyStore = null;
            }
        }
    }
}
