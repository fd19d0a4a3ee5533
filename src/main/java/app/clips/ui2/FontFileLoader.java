/*
 * Opens a content Uri read-only through the content resolver and memory-maps the whole file,
 * returning the buffer or null.
 */
package app.clips.ui2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

/** Maps a font file given by a content Uri into memory (null when it can't be opened). */
public final class FontFileLoader {
    private FontFileLoader() {
    }

    public static MappedByteBuffer mapFontFile(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        // Try-with-resources closes the descriptor and the stream after mapping; a mapping stays
        // valid once its channel closes, so the returned buffer remains readable.
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            // Failures to open or map the file, a missing file among them, give null instead of an
            // exception.
            return null;
        }
    }
}
