// Stand-in for Coil 3's ErrorResult (coil3.request; not on this class path): a failed request's
// image (may be null), the request and the error.
package H4;

import r4.Resolver;

public final class ErrorResult {
    public final Resolver image;
    public final RequestContext request;
    public final Throwable throwable;

    public ErrorResult(Resolver image, RequestContext request, Throwable throwable) {
        this.image = image;
        this.request = request;
        this.throwable = throwable;
    }
}
