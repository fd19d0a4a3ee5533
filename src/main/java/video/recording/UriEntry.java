/*
 * Immutable pair of an integer index and a Uri.
 */
package video.recording;

import android.net.Uri;

public final class UriEntry {
    public final int index;
    public final Uri uri;

    public UriEntry(int index, Uri uri) {
        this.index = index;
        this.uri = uri;
    }
}
