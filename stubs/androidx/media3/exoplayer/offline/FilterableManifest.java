package androidx.media3.exoplayer.offline;

import java.util.List;

/**
 * Stand-in for Media3's FilterableManifest (androidx.media3:media3-exoplayer, not served here):
 * a media manifest that can be copied down to the given streams (a list of
 * androidx.media3.common.StreamKey).
 */
public interface FilterableManifest<T> {
    T copy(List streamKeys);
}
