package L9;

import android.content.Context;

import app.anrsync.AnrSyncJob;

/**
 * The ANRs uploader: e(context) sends the ANRs waiting to be sent.
 */
public final class AnrsUploader {
    private AnrsUploader() {
    }

    public static void e(Context context) {
        AnrSyncJob.getInstance().start();
    }
}
