// Stand-in for Coil 3's CacheStrategy.DEFAULT (coil3.network; not on this class path).
package app.media2;

public final class IntEncoding {
    private IntEncoding() {
    }

    /** The default strategy: successful (2xx) and not-modified (304) responses are cacheable. */
    public static final ConditionalPropertyParcel a = new ConditionalPropertyParcel() {
        @Override
        public boolean isCacheable(int code) {
            return (code >= 200 && code < 300) || code == 304;
        }
    };
}
