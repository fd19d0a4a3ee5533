package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.concurrent2.IoExecutor;
import app.feedback.SessionTask;

/**
 * As used by its caller (app.replies.NotificationViewUpdater): loads an image by URL on the IO
 * executor and puts it on the image view the task holds in secondary (the replies notification's
 * avatar), on the main thread; a failed load is logged and leaves the placeholder.
 */
public final class ImageLoaderUtils {
    private ImageLoaderUtils() {
    }

    public static void loadImage(final Context context, final String url, final SessionTask task) {
        if (context == null || url == null) {
            return;
        }
        IoExecutor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                final Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> ((ImageView) task.secondary).setImageBitmap(bitmap));
                }
            } catch (IOException | RuntimeException e) {
                ErrorLogger.logError("IBG-BR", "Couldn't load the image " + url, e);
            }
        });
    }
}
