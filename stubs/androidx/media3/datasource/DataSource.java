// Stand-in for AndroidX Media3's DataSource (androidx.media3:media3-datasource), which Maven
// Central does not serve here: a readable source of media bytes.
package androidx.media3.datasource;

import android.net.Uri;

import java.io.IOException;

public interface DataSource {
    /** read() result at the end of the data. */
    int RESULT_END_OF_INPUT = -1;

    /** Opens the region; returns its length, or DataSpec.LENGTH_UNSET when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    Uri getUri();

    void close() throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
