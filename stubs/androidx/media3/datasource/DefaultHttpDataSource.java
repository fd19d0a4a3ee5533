// Stand-in for AndroidX Media3's DefaultHttpDataSource (androidx.media3:media3-datasource), which
// Maven Central does not serve here: reads a region of an http(s) resource with HttpURLConnection
// and a Range header.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DefaultHttpDataSource implements DataSource {
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;

    private final String userAgent;
    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    private final java.util.Map<String, String> defaultRequestProperties;
    private HttpURLConnection connection;
    private InputStream stream;
    private Uri uri;
    private long bytesRemaining;

    private DefaultHttpDataSource(String userAgent, int connectTimeoutMs, int readTimeoutMs, java.util.Map<String, String> defaultRequestProperties) {
        this.defaultRequestProperties = defaultRequestProperties;
        this.userAgent = userAgent;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
        connection.setConnectTimeout(connectTimeoutMs);
        connection.setReadTimeout(readTimeoutMs);
        for (java.util.Map.Entry<String, String> header : defaultRequestProperties.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (userAgent != null) {
            connection.setRequestProperty("User-Agent", userAgent);
        }
        if (dataSpec.position != 0 || dataSpec.length != DataSpec.LENGTH_UNSET) {
            String end = dataSpec.length == DataSpec.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
            connection.setRequestProperty("Range", "bytes=" + dataSpec.position + "-" + end);
        }
        int code = connection.getResponseCode();
        // Any code outside 200 to 299 gives a plain IOException naming the code here, unlike
        // Media3, which throws HttpDataSource.InvalidResponseCodeException carrying the code and
        // the response headers.
        if (code < 200 || code > 299) {
            close();
            throw new IOException("Response code: " + code);
        }
        stream = connection.getInputStream();
        long contentLength = connection.getContentLengthLong();
        if (code == 200 && dataSpec.position != 0) {
            // The server ignored the range: skip to the start position.
            long skipped = stream.skip(dataSpec.position);
            contentLength = contentLength < 0 ? -1 : contentLength - skipped;
        }
        if (dataSpec.length != DataSpec.LENGTH_UNSET) {
            bytesRemaining = contentLength < 0 ? dataSpec.length : Math.min(dataSpec.length, contentLength);
        } else {
            bytesRemaining = contentLength < 0 ? DataSpec.LENGTH_UNSET : contentLength;
        }
        return bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return RESULT_END_OF_INPUT;
        }
        int toRead = bytesRemaining == DataSpec.LENGTH_UNSET ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            return RESULT_END_OF_INPUT;
        }
        if (bytesRemaining != DataSpec.LENGTH_UNSET) {
            bytesRemaining -= read;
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
            if (stream != null) {
                stream.close();
            }
        } finally {
            stream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    public static final class Factory implements DataSource.Factory {
        private String userAgent;
        private int connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MILLIS;
        private int readTimeoutMs = DEFAULT_READ_TIMEOUT_MILLIS;
        private final java.util.Map<String, String> defaultRequestProperties = new java.util.HashMap<>();

        /** Headers sent with every request; replaces the ones set before. */
        public Factory setDefaultRequestProperties(java.util.Map<String, String> defaultRequestProperties) {
            synchronized (this.defaultRequestProperties) {
                this.defaultRequestProperties.clear();
                this.defaultRequestProperties.putAll(defaultRequestProperties);
            }
            return this;
        }

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setConnectTimeoutMs(int connectTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            return this;
        }

        public Factory setReadTimeoutMs(int readTimeoutMs) {
            this.readTimeoutMs = readTimeoutMs;
            return this;
        }

        @Override
        public DefaultHttpDataSource createDataSource() {
            synchronized (defaultRequestProperties) {
                return new DefaultHttpDataSource(userAgent, connectTimeoutMs, readTimeoutMs, new java.util.HashMap<>(defaultRequestProperties));
            }
        }
    }
}
