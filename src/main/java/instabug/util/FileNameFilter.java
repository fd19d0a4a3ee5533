/*
 * Filters file names by prefix: mode 0 needs the prefix and a ".txt" ending, mode 1 needs "files:"
 * plus the prefix and ".txt", and any other mode needs only the prefix.
 */
package instabug.util;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {
    public final int mode;

    public final String prefix;

    public FileNameFilter(String str, int i) {
        this.mode = i;
        this.prefix = str;
    }

    @Override
    public final boolean accept(File file, String str) {
        switch (this.mode) {
            case 0:
                return str.startsWith(this.prefix) && str.endsWith(".txt");
            case 1:
                return str.startsWith("files:" + this.prefix) && str.endsWith(".txt");
            default:
                break;
        }
        return str.startsWith(this.prefix);
    }
}
