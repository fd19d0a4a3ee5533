// Stand-in for Coil 3's image factories (a request's or its defaults' errorFactory/fallbackFactory,
// (ImageRequest) -> Image?; Coil 3 is not on this class path).
package H4;

public interface ImageFactory {
    /** The image for the request, or null where none is set. */
    Object resolve(RequestContext request);
}
