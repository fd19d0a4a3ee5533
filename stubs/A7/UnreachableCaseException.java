// Stand-in for Coil 3's network exceptions (coil3.network; not on this class path), merged under
// one name: kind 1 is an HTTP response with an unexpected code.
package A7;

public final class UnreachableCaseException extends RuntimeException {
    public final int kind;

    public UnreachableCaseException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
