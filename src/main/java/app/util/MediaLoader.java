package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.tasks3.ImageLoadCallback;

/**
 * As used by its caller (app.diagnostics2.PendingTask, on the IO executor): loads a chat image
 * by URL, from the app's cache directory when it was loaded before, else downloads it there, and
 * hands the decoded bitmap (or the failure) to the callback.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    public static void load(Context context, String url, ImageLoadCallback callback) {
        try {
            File cached = new File(new File(context.getCacheDir(), "chat_media"), Integer.toHexString(url.hashCode()));
            if (!cached.exists()) {
                cached.getParentFile().mkdirs();
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // Rows load the same link at once: each writes its own copy, and the whole file takes the name.
                File part = File.createTempFile("load", null, cached.getParentFile());
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.close();
                    part.renameTo(cached);
                } finally {
                    part.delete();
                    connection.disconnect();
                }
            }
            Bitmap bitmap = BitmapFactory.decodeFile(cached.getPath());
            if (bitmap == null) {
                cached.delete();
                throw new IOException("not an image: " + url);
            }
            callback.onLoaded(bitmap);
        } catch (IOException | RuntimeException e) {
            callback.onFailed(e);
        }
    }
}
