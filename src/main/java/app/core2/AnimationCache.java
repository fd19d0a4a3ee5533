package app.core2;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The network cache of downloaded animations, in the app's cache folder: files are written under
 * a temporary name and renamed once they parsed. The files themselves are handled by cache, a
 * TaskCallback over the app's context (its lottie cache helpers).
 */
public class AnimationCache {
    public final TaskCallback cache;

    public AnimationCache(TaskCallback cache) {
        this.cache = cache;
    }

    /** The cache file's name for url and type; temporary names end in ".temp" plus the extension. */
    public static String cacheFileName(String url, ArchiveType type, boolean temporary) {
        return TaskCallback.buildCacheFileName(url, type.toCacheFileType(), temporary);
    }

    public File cacheDir() {
        return cache.getNetworkCacheDir();
    }

    /** Copies the stream into the temporary cache file for url and returns it. */
    public File writeTempFile(String url, InputStream stream, ArchiveType type) throws IOException {
        return cache.writeToCache(url, stream, type.toCacheFileType());
    }

    /** The finished cache file for url, or null when none is stored. */
    public File find(String url) {
        return cache.findCachedFile(url);
    }
}
