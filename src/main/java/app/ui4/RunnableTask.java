package app.ui4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.chat2.ImageAttachmentFragment;
import app.diagnostics2.PendingTask;
import app.tasks3.ImageLoadCallback;
import app.util.MediaLoader;

/**
 * As used by its caller: SDK screen jobs for the IO executor, by kind. Kind 8 loads the image of
 * an ImageAttachmentFragment from its link (MediaLoader, cached) into the fragment's image view,
 * then hides the fragment's progress bar.
 */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8: {
                final ImageAttachmentFragment fragment = (ImageAttachmentFragment) target;
                Context context = fragment.getContext();
                if (context == null || fragment.imageView == null) {
                    return;
                }
                MediaLoader.load(context, fragment.imageUrl, new ImageLoadCallback(new PendingTask(null, fragment.imageUrl, fragment.imageView, false)));
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (fragment.progressBar != null) {
                        fragment.progressBar.setVisibility(View.GONE);
                    }
                });
                return;
            }
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
