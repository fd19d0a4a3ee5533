package d9;

/**
 * No barcode (or no part the detector needs) was found in the image (shrunk name).
 */
public class k_2 extends Exception {
    public k_2() {
        super("No barcode found", null, false, false);
    }
}
