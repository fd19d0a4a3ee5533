package Hd;

/** A public SDK call came before the SDK was built (shrunk name). */
public class e_2 extends Exception {
    public e_2() {
        super("Instabug SDK is not built yet");
    }
}
