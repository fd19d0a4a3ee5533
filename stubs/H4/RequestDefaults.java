// Stand-in for Coil 3's ImageRequest.Defaults (coil3.request; not on this class path): the image
// loader's own fallback and error factories, used where a request sets none.
package H4;

public final class RequestDefaults {
    /** The fallback factory (for a request whose data is null). */
    public final ImageFactory defaultResolver;
    /** The error factory. */
    public final ImageFactory fallbackResolver;

    public RequestDefaults(ImageFactory defaultResolver, ImageFactory fallbackResolver) {
        this.defaultResolver = defaultResolver;
        this.fallbackResolver = fallbackResolver;
    }
}
