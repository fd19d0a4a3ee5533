/*
 * Watches media-store image changes and, when a changed row looks like a screenshot, submits its
 * file path to a background task. The row URI must match the external images prefix followed by a
 * numeric id. On Android R and later, change flags accumulate in pendingFlags across callbacks,
 * and the row is queried only after bit 4 and then bit 8 have both arrived. Earlier releases query
 * on every matching change. A row qualifies when its lowercased path matches SCREENSHOT_PATTERN
 * and its lowercased display name starts with "screenshot".
 */
package app.clicks;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import app.async.TaskRunnable;
import app.concurrent2.IoExecutor;
import invocation.InvocationListener;

import java.util.Locale;

public final class ScreenshotObserver extends ContentObserver {
    public final ContentResolver contentResolver;
    public final InvocationListener invocationListener;
    /**
     * Columns read from the queried row; _display_name and _data are looked up by name with
     * getColumnIndexOrThrow.
     */
    public final String[] projection = {"_id", "_display_name", "_data"};
    public final String imageUriPrefix = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    /**
     * Change flags gathered across onChange calls; reset after each query and whenever bit 8
     * arrives without bit 4 already pending.
     */
    public int pendingFlags = 0;

    public ScreenshotObserver(Handler handler, ContentResolver contentResolver, InvocationListener invocationListener) {
        super(handler);
        this.contentResolver = contentResolver;
        this.invocationListener = invocationListener;
    }

    @Override // android.database.ContentObserver
    public void onChange(boolean z, Uri uri, int i) {
        if (uri != null) {
            String uri2 = uri.toString();
            StringBuilder sb = new StringBuilder();
            sb.append(this.imageUriPrefix);
            sb.append("/[0-9]+");
            // Only single-row URIs match, meaning the prefix plus a numeric id; the bare
            // collection URI is ignored.
            if (uri2.matches(sb.toString())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Trace: a call with flags 4 leaves pending at 4. A later call with 8 takes
                    // the else branch, so pending becomes 12 and the query runs. If 8 arrives
                    // first, pending resets to 0 and nothing happens.
                    if ((8 & i) != 0 && (this.pendingFlags & 4) == 0) {
                        this.pendingFlags = 0;
                    } else {
                        this.pendingFlags = i | this.pendingFlags;
                    }
                }
                // The query runs only on releases before R, or once both bits have accumulated;
                // pending is cleared first so the next screenshot starts fresh.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || ((this.pendingFlags & 4) != 0 && (this.pendingFlags & 8) != 0)) {
                    this.pendingFlags = 0;
                    Cursor query = this.contentResolver.query(uri, this.projection, null, null, null);
                    if (query != null) {
                        try {
                            if (query.moveToFirst()) {
                                String string = query.getString(query.getColumnIndexOrThrow("_display_name"));
                                String string2 = query.getString(query.getColumnIndexOrThrow("_data"));
                                // Both strings are lowercased with the default locale before
                                // matching, and both conditions must hold.
                                if (ScreenshotPatterns.SCREENSHOT_PATTERN.matcher(string2.toLowerCase(Locale.getDefault())).find() && string.toLowerCase(Locale.getDefault()).startsWith("screenshot")) {
                                    IoExecutor.submit(new TaskRunnable(2, this, string2, false));
                                }
                            }
                        } catch (Throwable th) {
                            // An exception while reading closes the cursor, attaches any close
                            // failure as suppressed, and rethrows the original.
                            try {
                                query.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                    }
                    if (query != null) {
                        query.close();
                    }
                }
            }
        }
    }
}
