package app.task;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Watches a content Uri and hands each change to its callback once per burst: a change sets
 * pendingUpdate and posts one handling step (app.task.TaskRunnable kind 0), which clears the flag
 * before handling so a later change is not dropped.
 */
public final class IntEncoding extends ContentObserver {
    /** Handles a changed Uri. */
    public interface Callback {
        void onUriChanged(Uri uri);
    }

    private final Handler handler;
    private final Callback callback;
    public volatile boolean pendingUpdate;

    public IntEncoding(Handler handler, Callback callback) {
        super(handler);
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (!pendingUpdate) {
            pendingUpdate = true;
            handler.post(new TaskRunnable(this, 0, uri));
        }
    }

    public void handleUri(Uri uri) {
        callback.onUriChanged(uri);
    }
}
