package Hd;

/** A public SDK call came while the SDK is disabled. */
public class SdkDisabledException extends Exception {
    public SdkDisabledException() {
        super("Instabug SDK is disabled");
    }
}
