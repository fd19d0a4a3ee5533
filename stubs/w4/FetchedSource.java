// Stand-in for Coil 3's SourceFetchResult (coil3.fetch; not on this class path): a fetched
// source, its mime type and where it came from.
package w4;

import okio.BufferedSource;

import u4.SourceKind;

public final class FetchedSource {
    public final BufferedSource source;
    public final String mimeType;
    public final SourceKind dataSource;

    public FetchedSource(BufferedSource source, String mimeType, SourceKind dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }
}
