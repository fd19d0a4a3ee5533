package Zg;

import android.content.Context;

import app.submit.ResponseSubmitter;

/**
 * The announcements submitter (shrunk name): e(context) sends the answered announcements.
 */
public final class a_2 {
    private a_2() {
    }

    public static void e(Context context) {
        ResponseSubmitter.getInstance().start();
    }
}
