package app.loader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * Loads an image's source data: the load in progress (activeLoad), where its result goes
 * (callback), the key it was started for (originalKey), the load settings (helper) and data kept
 * for writing to the disk cache (pendingData).
 */
public final class SourceLoader {
    /** Settings of the load this loader serves. */
    public static final class Helper {
        public final DiskCacheStrategy cacheStrategy;

        public Helper(DiskCacheStrategy cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
        }
    }

    public final Helper helper;
    public final FetcherCallback callback;
    public volatile ModelLoader.LoadData activeLoad;
    public volatile CacheKey originalKey;
    public Object pendingData;

    public SourceLoader(Helper helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
