package errors;

/** A failure about a file (its path) with the code that says which (instabug.util.EncryptedPathCheck: 4). */
public class CodedException extends RuntimeException {
    public final int code;

    public CodedException(String path, int code) {
        super(path);
        this.code = code;
    }
}
