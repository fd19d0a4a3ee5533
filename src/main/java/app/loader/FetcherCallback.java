package app.loader;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/** Told by a source loader how its fetch ended, or that it wants to run again on another executor. */
public interface FetcherCallback {
    void onFetchReady(Key sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, Key attemptedKey);

    void onFetchFailed(Key attemptedKey, Exception error, DataFetcher fetcher, DataSource dataSource);

    void reschedule(RunReason reason);
}
