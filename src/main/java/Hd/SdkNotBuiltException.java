package Hd;

/** A public SDK call came before the SDK was built. */
public class SdkNotBuiltException extends Exception {
    public SdkNotBuiltException() {
        super("Instabug SDK is not built yet");
    }
}
