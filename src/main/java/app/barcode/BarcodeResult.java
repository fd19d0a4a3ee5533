package app.barcode;

/** A scanned barcode: its text and format name. */
public final class BarcodeResult {
    public final String text;
    public final String format;

    public BarcodeResult(String text, String format) {
        this.text = text;
        this.format = format;
    }
}
