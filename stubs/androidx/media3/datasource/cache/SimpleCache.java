// Stand-in for AndroidX Media3's SimpleCache (androidx.media3:media3-datasource), which Maven
// Central does not serve here: a directory of files, one per resource key, each holding the
// resource's leading bytes; the evictor trims it after each write, least recently used first.
package androidx.media3.datasource.cache;

import androidx.media3.database.DatabaseProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class SimpleCache implements Cache {
    private final File cacheDir;
    private final CacheEvictor evictor;
    private boolean released;

    /**
     * The database provider is ignored and no lock is taken on the directory; Media3's SimpleCache
     * keeps its index in that database and throws if another instance already uses the folder.
     */
    public SimpleCache(File cacheDir, CacheEvictor evictor, DatabaseProvider databaseProvider) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }

    @Override
    public synchronized File prefixFile(String key) {
        if (released) {
            throw new IllegalStateException("Cache is released");
        }
        // The key is hex-encoded so that any uri makes a valid file name.
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            name.append(String.format("%02x", b));
        }
        if (name.length() > 200) {
            name.setLength(0);
            name.append(Integer.toHexString(key.hashCode())).append('_').append(key.length());
        }
        File file = new File(cacheDir, name + ".cache");
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
        }
        return file;
    }

    @Override
    public synchronized long getCachedBytes(String key, long position, long length) {
        long cached = prefixFile(key).length();
        long available = Math.max(0, cached - position);
        // When position is not cached this stub gives 0, whereas Media3 gives minus the length of
        // the uncached gap.
        return length < 0 ? available : Math.min(available, length);
    }

    @Override
    public synchronized long getCacheSpace() {
        long total = 0;
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                total += f.length();
            }
        }
        return total;
    }

    @Override
    public synchronized void removeResource(String key) {
        prefixFile(key).delete();
    }

    @Override
    public synchronized void onPrefixWritten(String key) throws IOException {
        File[] files = cacheDir.listFiles();
        if (files == null) {
            return;
        }
        List<File> sorted = new ArrayList<>(Arrays.asList(files));
        sorted.sort(Comparator.comparingLong(File::lastModified));
        for (File f : evictor.selectEvictions(sorted)) {
            f.delete();
        }
    }

    @Override
    public synchronized void release() {
        released = true;
    }
}
