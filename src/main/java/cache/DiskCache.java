package cache;

import android.content.Context;

import java.io.File;

/**
 * An SDK on-disk cache file (in the app's cache folder) holding items of one type.
 */
public class DiskCache {
    public final String name;
    public final File file;
    public final Class itemType;

    public DiskCache(Context context, String name, String path, Class itemType) {
        this.name = name;
        this.file = new File(context.getCacheDir() + path);
        this.itemType = itemType;
    }
}
