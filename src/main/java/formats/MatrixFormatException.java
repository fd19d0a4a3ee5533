package formats;

/** The barcode's format is invalid (its size matches no symbol version). */
public final class MatrixFormatException extends Exception {
    private static final MatrixFormatException INSTANCE = new MatrixFormatException();

    private MatrixFormatException() {
        super("Format error");
    }

    public static MatrixFormatException getInstance() {
        return INSTANCE;
    }
}
