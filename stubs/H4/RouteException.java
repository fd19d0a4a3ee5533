// Stand-in for Coil 3's NullRequestDataException (coil3.request; not on this class path): thrown
// when a request's data is null.
package H4;

public final class RouteException extends RuntimeException {
    public RouteException() {
        super("The request's data is null.");
    }
}
