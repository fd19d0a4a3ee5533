package instabug.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.concurrent2.IoExecutor;

/**
 * Loads a local image file into an ImageView off the main thread (the chat image rows): execute()
 * decodes the first path (scaled down to the bounds when scaleToSize is set) and shows it on the
 * main thread, if the view is still there.
 */
public final class ImageLoader {
    private final WeakReference<ImageView> target;
    /** When scaleToSize is set, the image is scaled down to fit maxWidth x maxHeight (pixels). */
    public float maxWidth;
    public float maxHeight;
    public boolean scaleToSize;

    /** The drawable shown when the file gives no image (the "what's new" rows' placeholder); 0: none. */
    private int placeholder;

    public ImageLoader(ImageView imageView) {
        this.target = new WeakReference<>(imageView);
    }

    public ImageLoader(ImageView imageView, int placeholder) {
        this(imageView);
        this.placeholder = placeholder;
    }

    public void execute(String... paths) {
        if (paths == null || paths.length == 0 || paths[0] == null) {
            return;
        }
        final String path = paths[0];
        IoExecutor.execute(() -> {
            Bitmap decoded = BitmapFactory.decodeFile(path);
            if (decoded == null) {
                ImageView view = target.get();
                if (view != null && placeholder != 0) {
                    view.post(() -> view.setImageResource(placeholder));
                }
                return;
            }
            if (scaleToSize && maxWidth > 0 && maxHeight > 0
                    && (decoded.getWidth() > maxWidth || decoded.getHeight() > maxHeight)) {
                float scale = Math.min(maxWidth / decoded.getWidth(), maxHeight / decoded.getHeight());
                decoded = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(decoded.getWidth() * scale)),
                        Math.max(1, Math.round(decoded.getHeight() * scale)), true);
            }
            final Bitmap bitmap = decoded;
            new Handler(Looper.getMainLooper()).post(() -> {
                ImageView view = target.get();
                if (view != null) {
                    view.setImageBitmap(bitmap);
                }
            });
        });
    }
}
