package nh;

import android.content.Context;

import app.submit.SurveySubmitter;

/**
 * The surveys submitter (shrunk name): e(context) sends the answered surveys.
 */
public final class a_2 {
    private a_2() {
    }

    public static void e(Context context) {
        SurveySubmitter.start();
    }
}
