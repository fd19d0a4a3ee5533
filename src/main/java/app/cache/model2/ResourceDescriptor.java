/*
 * Immutable description of one cached resource: strings for its URL, entity tag, cache key, MIME
 * type, storage path, tag and host, plus an expiry fragment and an integer version. The
 * constructor sets all nine public final fields and validates none of them.
 */
package app.cache.model2;

import discounts.DiscountsFragment;

public final class ResourceDescriptor {

    public final String url;
    public final String etag;
    public final String cacheKey;
    public final String mimeType;
    public final DiscountsFragment expiry;
    public final String storagePath;
    public final String tag;

    public final String host;

    public final int version;

    public ResourceDescriptor(String url, String etag, String cacheKey, String mimeType, DiscountsFragment expiry, String storagePath, String tag, String host, int version) {
        this.url = url;
        this.etag = etag;
        this.cacheKey = cacheKey;
        this.mimeType = mimeType;
        this.expiry = expiry;
        this.storagePath = storagePath;
        this.tag = tag;
        this.host = host;
        this.version = version;
    }

}
