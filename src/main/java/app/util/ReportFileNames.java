package app.util;

import android.content.Context;

/** Names of report files: a gives the visual-user-steps file name of a report. */
public final class ReportFileNames {
    private ReportFileNames() {
    }

    public static String a(Context context, String reportId) {
        return "visual_user_steps_" + reportId + ".zip";
    }
}
