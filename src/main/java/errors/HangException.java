package errors;

/** A fatal-hang upload refused by the server's rate limit; hangId carries the limit's end (ms). */
public class HangException extends Exception {
    public final long hangId;

    public HangException(long hangId, String message) {
        super(message);
        this.hangId = hangId;
    }
}
