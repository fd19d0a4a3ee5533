package Hd;

/** A public SDK call came while the SDK is disabled (shrunk name). */
public class f_2 extends Exception {
    public f_2() {
        super("Instabug SDK is disabled");
    }
}
