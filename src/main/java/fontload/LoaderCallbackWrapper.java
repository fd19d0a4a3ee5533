/*
 * Forwards a font load result to the wrapped callback, then shuts down the given executor, whether
 * the load succeeded or failed and even if the callback throws.
 */
package fontload;

import java.util.concurrent.ThreadPoolExecutor;

import app.util.FontLoadCallback;

/** Passes the load result on, then shuts the loader's private executor down. */
public final class LoaderCallbackWrapper extends FontLoadCallback {
    public final FontLoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallbackWrapper(FontLoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Object metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            // shutdown() lets tasks already queued finish but rejects new ones, so this executor
            // serves only one load.
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
