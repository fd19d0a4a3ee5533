// Stand-in for AndroidX Media3's MediaItem (androidx.media3:media3-common), which Maven Central
// does not serve here: the one thing the app builds, an item from a video's URI.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
