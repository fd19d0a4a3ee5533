// Stand-in for Coil 3's ImageRequest (coil3.request; not on this class path): the request's own
// fallback and error factories and the loader's defaults.
package H4;

public final class RequestContext {
    /** The request's fallback factory (for null data). */
    public final ImageFactory primaryResolver;
    /** The request's error factory. */
    public final ImageFactory secondaryResolver;
    public final RequestDefaults config;

    public RequestContext(ImageFactory primaryResolver, ImageFactory secondaryResolver, RequestDefaults config) {
        this.primaryResolver = primaryResolver;
        this.secondaryResolver = secondaryResolver;
        this.config = config;
    }
}
