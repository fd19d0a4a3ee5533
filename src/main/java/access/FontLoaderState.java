/*
 * Loads an emoji font for a FontRequest. load stores the caller's callback and hands a
 * MultiTaskRunnable of kind 27 to the configured executor, or to a new thread named "emojiCompat"
 * when none is set. fetchFont queries the font provider synchronously and turns its first result
 * into the app's FontInfo. It throws on a non-OK status or an empty result. Callback and executor
 * are shared across threads and guarded by lock, and cleanUp clears the callback.
 */
package access;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.concurrent.Executor;

import app.fonts.FontInfo;
import app.util.FontLoadCallback;
import fontload.LoaderCallbackWrapper;
import fontload.MetadataLoader;
import runnables.MultiTaskRunnable;

/**
 * The emoji font loader: fetches the font of its request from the font provider and builds the
 * metadata (runnables.MultiTaskRunnable kind 27 does the work on executor).
 */
public class FontLoaderState implements MetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public FontLoadCallback callback;
    public Executor executor;

    public FontLoaderState(Context context, FontRequest request) {
        // Only the application context is kept, so the loader holds no reference to an activity
        // passed in.
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public void load(LoaderCallbackWrapper wrapper) {
        synchronized (lock) {
            this.callback = wrapper;
        }
        Executor runOn;
        // The executor is copied into a local under the lock, so the null check and execute see
        // the same value even if it changes concurrently.
        synchronized (lock) {
            runOn = executor;
        }
        if (runOn == null) {
            // Without an executor, each load call starts its own thread.
            runOn = command -> new Thread(command, "emojiCompat").start();
        }
        runOn.execute(new MultiTaskRunnable(27, this));
    }

    /** The first font the provider returns for the request. */
    public FontInfo fetchFont() throws PackageManager.NameNotFoundException {
        // With a null cancellation signal, the fetch cannot be cancelled and blocks the calling
        // thread until the provider answers.
        FontsContractCompat.FontFamilyResult result = FontsContractCompat.fetchFonts(context, null, request);
        if (result.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContractCompat.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        // Only the first font is used, even when the provider returns several.
        FontsContractCompat.FontInfo font = fonts[0];
        return new FontInfo(font.getUri(), font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
    }

    /** Forgets the callback once a result was delivered. */
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
        }
    }
}
