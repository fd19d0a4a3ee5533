package app.announcement;

import android.app.Activity;

/** After an announcement was submitted: closes its screen on the UI thread. */
public final class AnnouncementUiTask implements Runnable {
    private final Activity activity;

    public AnnouncementUiTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
