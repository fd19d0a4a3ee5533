// Stand-in for AndroidX Media3's CacheEvictor (androidx.media3:media3-datasource), which Maven
// Central does not serve here: decides which cached resources to drop to stay within a budget.
package androidx.media3.datasource.cache;

import java.io.File;
import java.util.List;

public interface CacheEvictor {
    /** Stand-in plumbing: given the cached files, oldest use first, returns those to delete. */
    List<File> selectEvictions(List<File> filesOldestFirst);
}
