/*
 * Combines two keys into one disk-cache key: both feed the same digest in turn, and equality and
 * hash use both, so a changed signature gives a different cache entry.
 */
package app.loader;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/** The disk-cache key of loaded source data: the source key and its signature. */
public final class CacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public CacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The source key's bytes go in first, so swapping the two keys could change the digest.
        sourceKey.updateDiskCacheKey(messageDigest);
        signature.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey key = (CacheKey) other;
        return sourceKey.equals(key.sourceKey) && signature.equals(key.signature);
    }

    @Override
    public int hashCode() {
        return sourceKey.hashCode() * 31 + signature.hashCode();
    }
}
