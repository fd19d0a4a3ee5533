// Stand-in for AndroidX Media3's Cache (androidx.media3:media3-datasource), which Maven Central
// does not serve here. This stand-in keeps, per key, one file holding the resource's bytes from
// position 0 onwards (a cached prefix); the file methods are this stand-in's own plumbing.
package androidx.media3.datasource.cache;

import java.io.File;
import java.io.IOException;

public interface Cache {
    /** Bytes cached for key from position on, up to length (LENGTH_UNSET: to the cached end). */
    long getCachedBytes(String key, long position, long length);

    long getCacheSpace();

    void removeResource(String key);

    void release();

    /** Stand-in plumbing: the file holding key's cached prefix (may not exist yet). */
    File prefixFile(String key);

    /** Stand-in plumbing: records that key's prefix file changed, so eviction can run. */
    void onPrefixWritten(String key) throws IOException;
}
