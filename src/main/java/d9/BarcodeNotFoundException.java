package d9;

/**
 * No barcode (or no part the detector needs) was found in the image (shrunk name).
 */
public class BarcodeNotFoundException extends Exception {
    public BarcodeNotFoundException() {
        super("No barcode found", null, false, false);
    }
}
