package app.tasks3;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.diagnostics2.PendingTask;

/**
 * As used by its caller (app.diagnostics2.PendingTask, the chat message image load): shows the
 * loaded image in the task's ImageView (task.item) on the main thread; a failed load leaves the
 * view as it is and is logged.
 */
public final class ImageLoadCallback {
    public final PendingTask task;

    public ImageLoadCallback(PendingTask task) {
        this.task = task;
    }

    public void onLoaded(final Bitmap bitmap) {
        final ImageView view = (ImageView) task.item;
        if (view == null || bitmap == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
    }

    public void onFailed(Throwable error) {
        app.util.ErrorLogger.error("IBG-Chats", "chat image couldn't be loaded: " + error.getMessage());
    }
}
