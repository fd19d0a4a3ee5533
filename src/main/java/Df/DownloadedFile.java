package Df;

import java.io.File;

/**
 * A file the SDK downloaded: where it came from and where it is.
 */
public final class DownloadedFile {
    public final String url;
    public final File file;

    public DownloadedFile(String url, File file) {
        this.url = url;
        this.file = file;
    }
}
