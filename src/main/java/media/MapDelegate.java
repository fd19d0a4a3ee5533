/*
 * Serves a ByteBuffer's bytes, counted from index 0 up to its limit, as a MediaDataSource whose
 * size is that limit.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/** A media data source that reads from a byte buffer (for MediaExtractor / MediaMetadataRetriever). */
public final class MapDelegate extends MediaDataSource {
    private final ByteBuffer buffer;

    public MapDelegate(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] out, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // Reads through a duplicate, so the shared buffer's own position is left unmoved.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        // For limit 100, position 90 and size 32, count is 10.
        int count = Math.min(size, view.remaining());
        view.get(out, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
