// Stand-in for AndroidX Media3's CacheWriter (androidx.media3:media3-datasource), which Maven
// Central does not serve here: reads a region through a cache data source so that it lands in the
// cache, reporting progress; cancel() stops it between reads.
package androidx.media3.datasource.cache;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class CacheWriter {
    public interface ProgressListener {
        void onProgress(long requestLength, long bytesCached, long newBytesCached);
    }

    private final CacheDataSource dataSource;
    private final DataSpec dataSpec;
    private final byte[] buffer;
    private final ProgressListener progressListener;
    private volatile boolean isCanceled;

    public CacheWriter(CacheDataSource dataSource, DataSpec dataSpec, byte[] temporaryBuffer, ProgressListener progressListener) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.buffer = temporaryBuffer != null ? temporaryBuffer : new byte[128 * 1024];
        this.progressListener = progressListener;
    }

    public void cancel() {
        isCanceled = true;
    }

    public void cache() throws IOException {
        Cache cache = dataSource.getCache();
        String key = dataSpec.key();
        long alreadyCached = cache.getCachedBytes(key, dataSpec.position, dataSpec.length);
        long requestLength = dataSpec.length;
        if (dataSpec.length != DataSpec.LENGTH_UNSET && alreadyCached >= dataSpec.length) {
            report(requestLength, alreadyCached, 0);
            return;
        }
        // Reads from the end of the cached prefix, so only missing bytes are fetched.
        long start = dataSpec.position + alreadyCached;
        long remaining = dataSpec.length == DataSpec.LENGTH_UNSET ? DataSpec.LENGTH_UNSET : dataSpec.length - alreadyCached;
        long bytesCached = alreadyCached;
        report(requestLength, bytesCached, 0);
        try {
            // One open covers everything after the cached prefix here; Media3 walks the region
            // span by span and fetches only the spans not yet cached, wherever they lie.
            long opened = dataSource.open(new DataSpec(dataSpec.uri, start, remaining));
            if (requestLength == DataSpec.LENGTH_UNSET && opened != DataSpec.LENGTH_UNSET) {
                requestLength = alreadyCached + opened;
            }
            while (true) {
                if (isCanceled) {
                    throw new InterruptedIOException();
                }
                int read = dataSource.read(buffer, 0, buffer.length);
                if (read == DataSource.RESULT_END_OF_INPUT) {
                    break;
                }
                bytesCached += read;
                report(requestLength, bytesCached, read);
            }
        } finally {
            dataSource.close();
        }
    }

    private void report(long requestLength, long bytesCached, long newBytesCached) {
        if (progressListener != null) {
            progressListener.onProgress(requestLength, bytesCached, newBytesCached);
        }
    }
}
