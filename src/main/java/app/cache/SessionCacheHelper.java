/*
 * Resolves the session cache directory, "session-cache" inside the SDK's internal attachment
 * directory, and creates it when missing. It returns null when there is no application context or
 * no attachment directory.
 */
package app.cache;

import android.content.Context;

import java.io.File;

import app.files.AttachmentDirectories;
import app.wrapper.AppContextProvider;

/**
 * ServiceFactory kind 3: the session cache directory, "session-cache" under the SDK's internal
 * attachment directory.
 */
public final class SessionCacheHelper implements SessionCacheProvider {
    public static final String DIRECTORY_NAME = "session-cache";

    @Override
    public File getCacheDirectory() {
        Context context = AppContextProvider.getApplicationContext();
        if (context == null) {
            return null;
        }
        File attachments = AttachmentDirectories.getAttachmentInternalDirectory(context);
        if (attachments == null) {
            return null;
        }
        File dir = new File(attachments, DIRECTORY_NAME);
        // The directory is created only when absent, so repeated calls reuse the same directory.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
