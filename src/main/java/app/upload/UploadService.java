package app.upload;

import android.content.Context;

import java.util.List;

/**
 * As used by its caller (runnables.BatchRunnable's kinds other than 0, which nothing in the tree
 * makes): an upload of a list of files. Its job is not known from the tree, so it throws if reached.
 */
public final class UploadService {
    private static final UploadService INSTANCE = new UploadService();

    public static UploadService getInstance() {
        return INSTANCE;
    }

    public void upload(Context context, List uris) {
        throw new UnsupportedOperationException("UploadService.upload has no known job");
    }
}
