package app.codewords;

/** One codeword read from a barcode column: the row it belongs to and its value. */
public final class BarcodeCell {
    public int row;
    public final int value;

    public BarcodeCell(int row, int value) {
        this.row = row;
        this.value = value;
    }
}
