package d9;

/**
 * No barcode (or no part the detector needs) was found in the image.
 */
public class BarcodeNotFoundException extends Exception {
    public BarcodeNotFoundException() {
        super("No barcode found", null, false, false);
    }
}
