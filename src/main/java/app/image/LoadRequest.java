package app.image;

import android.content.Context;

import app.image.size.ScaleMode;
import app.io.FileStore;
import app.render.CacheKey;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** One image request: its context, scale, what it set explicitly, its extras over the loader's defaults, and its cache rules. */
public final class LoadRequest {
    /** The loader-wide defaults a request falls back to (their extras). */
    public static final class Defaults {
        public final CacheKey extras;

        public Defaults(CacheKey extras) {
            this.extras = extras;
        }
    }

    public final Context context;
    public final ScaleMode scale;
    public final DefinedValues defined;
    public final Defaults defaults;
    public final CacheKey extras;
    public final CacheRule memoryPolicy;
    public final CacheRule diskPolicy;
    public final CacheRule networkPolicy;
    public final FileStore fileSystem;

    public LoadRequest(Context context, ScaleMode scale, DefinedValues defined, Defaults defaults, CacheKey extras,
                       CacheRule memoryPolicy, CacheRule diskPolicy, CacheRule networkPolicy, FileStore fileSystem) {
        this.context = context;
        this.scale = scale;
        this.defined = defined;
        this.defaults = defaults;
        this.extras = extras;
        this.memoryPolicy = memoryPolicy;
        this.diskPolicy = diskPolicy;
        this.networkPolicy = networkPolicy;
        this.fileSystem = fileSystem;
    }
}
