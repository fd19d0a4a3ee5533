package app.result;

/** The value of a successful result that carries nothing. */
public final class Success {
    public static final Success INSTANCE = new Success();

    private Success() {
    }
}
