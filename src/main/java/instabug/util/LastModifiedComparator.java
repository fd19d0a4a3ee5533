/*
 * Orders File objects by last-modified time, oldest first; non-File arguments fail the cast.
 */
package instabug.util;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return Double.compare(file.lastModified(), file2.lastModified());
    }
}
