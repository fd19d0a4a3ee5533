package Df;

import java.io.File;

/**
 * A file the SDK downloaded (shrunk name): where it came from and where it is.
 */
public final class b_2 {
    public final String url;
    public final File file;

    public b_2(String url, File file) {
        this.url = url;
        this.file = file;
    }
}
