package P8;

/** An ML Kit task failure (shrunk name): the message and the failure that caused it. */
public class a_2 extends Exception {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
