package Zg;

import android.content.Context;

import app.submit.ResponseSubmitter;

/**
 * The announcements submitter: e(context) sends the answered announcements.
 */
public final class AnnouncementsSubmitter {
    private AnnouncementsSubmitter() {
    }

    public static void e(Context context) {
        ResponseSubmitter.getInstance().start();
    }
}
