// Stand-in for AndroidX Media3's DataSpec (androidx.media3:media3-datasource), which Maven Central
// does not serve here: the region of a resource to read (uri, start position, length).
package androidx.media3.datasource;

import android.net.Uri;

public final class DataSpec {
    /** Length value meaning "to the end of the resource". */
    public static final long LENGTH_UNSET = -1;

    public final Uri uri;
    public final long position;
    public final long length;

    public DataSpec(Uri uri) {
        this(uri, 0, LENGTH_UNSET);
    }

    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }

    /** The cache key: the uri as text. */
    public String key() {
        return uri.toString();
    }
}
