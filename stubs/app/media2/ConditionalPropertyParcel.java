// Stand-in for Coil 3's network CacheStrategy (coil3.network; not on this class path): whether a
// network response may be stored in, and a stored one served from, the disk cache.
package app.media2;

public interface ConditionalPropertyParcel {
    /** Whether a response with this HTTP code may be written to the disk cache. */
    boolean isCacheable(int code);
}
