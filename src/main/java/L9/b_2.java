package L9;

import android.content.Context;

import app.anrsync.AnrSyncJob;

/**
 * The ANRs uploader (shrunk name): e(context) sends the ANRs waiting to be sent.
 */
public final class b_2 {
    private b_2() {
    }

    public static void e(Context context) {
        AnrSyncJob.getInstance().start();
    }
}
