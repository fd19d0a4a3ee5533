package app.image;

import android.content.Context;

import app.image.size.PrecisionMode;
import app.image.size.ScaleMode;
import app.image.size.TargetSize;
import app.io.FileStore;
import app.render.CacheKey;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** The options one load runs with, derived from its request and resolved size. */
public final class LoadOptions {
    public final Context context;
    public final TargetSize size;
    public final ScaleMode scale;
    public final PrecisionMode precision;
    public final String cacheKey;
    public final FileStore fileSystem;
    public final CacheRule memoryPolicy;
    public final CacheRule diskPolicy;
    public final CacheRule networkPolicy;
    public final CacheKey extras;

    public LoadOptions(Context context, TargetSize size, ScaleMode scale, PrecisionMode precision, String cacheKey, FileStore fileSystem,
                       CacheRule memoryPolicy, CacheRule diskPolicy, CacheRule networkPolicy, CacheKey extras) {
        this.context = context;
        this.size = size;
        this.scale = scale;
        this.precision = precision;
        this.cacheKey = cacheKey;
        this.fileSystem = fileSystem;
        this.memoryPolicy = memoryPolicy;
        this.diskPolicy = diskPolicy;
        this.networkPolicy = networkPolicy;
        this.extras = extras;
    }
}
