// Stand-in for AndroidX Media3's CacheDataSource (androidx.media3:media3-datasource), which Maven
// Central does not serve here. Reads a region from the cache when the cached prefix covers it,
// else from the upstream source; unless built read-only it appends what it reads past the cached
// prefix to the cache.
package androidx.media3.datasource.cache;

import android.net.Uri;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CacheDataSource implements DataSource {
    private final Cache cache;
    private final DataSource upstream;
    private final boolean writeToCache;
    private Uri uri;
    private String key;
    private RandomAccessFile cachedInput;
    private long cachedRemaining;
    private boolean readingUpstream;
    private FileOutputStream cacheOutput;
    private long position;

    public CacheDataSource(Cache cache, DataSource upstream, boolean writeToCache) {
        this.cache = cache;
        this.upstream = upstream;
        this.writeToCache = writeToCache;
    }

    public Cache getCache() {
        return cache;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        key = dataSpec.key();
        position = dataSpec.position;
        long cached = cache.getCachedBytes(key, dataSpec.position, dataSpec.length);
        // A region of unset length always goes upstream here even when it is cached, and a region
        // only partly cached is read wholly from upstream; Media3 reads cached spans from the
        // cache and fetches only the gaps.
        boolean coveredByCache = cached > 0 && (dataSpec.length != DataSpec.LENGTH_UNSET && cached >= dataSpec.length);
        if (coveredByCache || upstream == null) {
            cachedInput = new RandomAccessFile(cache.prefixFile(key), "r");
            cachedInput.seek(dataSpec.position);
            cachedRemaining = cached;
            readingUpstream = false;
            return cached;
        }
        readingUpstream = true;
        long length = upstream.open(dataSpec);
        // Only bytes that continue the cached prefix are written, so the file stays contiguous.
        if (writeToCache && cache.prefixFile(key).length() == dataSpec.position) {
            cacheOutput = new FileOutputStream(cache.prefixFile(key), true);
        }
        return length;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (!readingUpstream) {
            if (cachedRemaining <= 0) {
                return RESULT_END_OF_INPUT;
            }
            int read = cachedInput.read(buffer, offset, (int) Math.min(length, cachedRemaining));
            if (read < 0) {
                return RESULT_END_OF_INPUT;
            }
            cachedRemaining -= read;
            position += read;
            return read;
        }
        int read = upstream.read(buffer, offset, length);
        if (read > 0) {
            if (cacheOutput != null) {
                cacheOutput.write(buffer, offset, read);
            }
            position += read;
        }
        return read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws IOException {
        try {
            if (cachedInput != null) {
                cachedInput.close();
            }
            if (cacheOutput != null) {
                cacheOutput.close();
                cache.onPrefixWritten(key);
            }
            if (readingUpstream) {
                upstream.close();
            }
        } finally {
            cachedInput = null;
            cacheOutput = null;
            readingUpstream = false;
        }
    }

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        private DataSource.Factory upstreamDataSourceFactory;
        private boolean cacheWriteEnabled = true;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Cache getCache() {
            return cache;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory upstreamDataSourceFactory) {
            this.upstreamDataSourceFactory = upstreamDataSourceFactory;
            return this;
        }

        /** A null sink factory makes the data sources read-only: nothing is written to the cache. */
        public Factory setCacheWriteDataSinkFactory(DataSink.Factory cacheWriteDataSinkFactory) {
            this.cacheWriteEnabled = cacheWriteDataSinkFactory != null;
            return this;
        }

        @Override
        public CacheDataSource createDataSource() {
            DataSource upstream = upstreamDataSourceFactory != null ? upstreamDataSourceFactory.createDataSource() : null;
            return new CacheDataSource(cache, upstream, cacheWriteEnabled);
        }
    }
}
