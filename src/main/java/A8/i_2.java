package A8;

import androidx.camera.core.impl.V_2;
import androidx.lifecycle.LiveData;

/**
 * Replaces an observer registration on an observable's live data, on the main thread (kind 17:
 * the previous registration, if any, is removed and the new one observes forever). Kind 5 (ctor
 * (activity, bitmap, callback, 5); app.handler.MultiTypeHandler's screenshot results): saves a
 * captured screenshot as a PNG in the activity's cache ("instabug_screenshots") and hands the
 * file's uri, or the failure, to the SaveCallback.
 */
public final class i_2 implements Runnable {
    private final app.common.TaggedWorker owner;
    private final V_2 previous;
    private final V_2 wrapper;
    private final int kind;
    private final android.app.Activity activity;
    private final android.graphics.Bitmap bitmap;
    private final SaveCallback callback;

    /** Told where a screenshot was saved, or why it could not be. */
    public interface SaveCallback {
        void onSaved(android.net.Uri uri);

        void onFailed(Throwable error);
    }

    public i_2(app.common.TaggedWorker owner, V_2 previous, V_2 wrapper, int kind) {
        this.owner = owner;
        this.previous = previous;
        this.wrapper = wrapper;
        this.kind = kind;
        this.activity = null;
        this.bitmap = null;
        this.callback = null;
    }

    public i_2(android.app.Activity activity, android.graphics.Bitmap bitmap, SaveCallback callback, int kind) {
        this.owner = null;
        this.previous = null;
        this.wrapper = null;
        this.kind = kind;
        this.activity = activity;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (kind == 5) {
            java.io.File file = new java.io.File(new java.io.File(activity.getCacheDir(), "instabug_screenshots"),
                    "screenshot_" + System.currentTimeMillis() + ".png");
            try {
                files.FileUtils.saveBitmap(bitmap, file);
            } catch (java.io.IOException | RuntimeException e) {
                callback.onFailed(e);
                return;
            }
            callback.onSaved(android.net.Uri.fromFile(file));
            return;
        }
        LiveData liveData = (LiveData) owner.first;
        if (previous != null) {
            liveData.removeObserver(previous);
        }
        liveData.observeForever(wrapper);
    }
}
