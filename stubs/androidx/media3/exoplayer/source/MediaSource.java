// Stand-in for AndroidX Media3's MediaSource (androidx.media3:media3-exoplayer), which Maven
// Central does not serve here: the source of one playlist item.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();

    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }
}
