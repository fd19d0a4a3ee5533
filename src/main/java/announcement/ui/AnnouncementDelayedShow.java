/*
 * Runnable that removes the fragment in an announcement activity's container with a fly-out
 * animation, then schedules a follow-up task after 300 ms. It reads and writes the activity's
 * fields directly: G0 gates the removal, and J0 and K0 receive the Handler and the posted task.
 * Nothing is removed or scheduled when the activity has no fragment manager.
 */
package announcement.ui;

import android.os.Handler;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.clicks.TaskRunner;
import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

public final class AnnouncementDelayedShow implements Runnable {
    public final AnnouncementActivity activity;

    public AnnouncementDelayedShow(AnnouncementActivity announcementActivity) {
        this.activity = announcementActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AnnouncementActivity announcementActivity = this.activity;
        // An early return here also skips the delayed post below.
        if (announcementActivity.getSupportFragmentManager() == null) {
            return;
        }
        Fragment fragment = announcementActivity.getSupportFragmentManager().findFragmentById(R.id.instabug_fragment_container);
        // The removal only runs while the activity's G0 flag is set and a fragment sits in the
        // container.
        if (fragment != null && announcementActivity.G0) {
            FragmentManager fragmentManager = announcementActivity.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction fragmentRecord = fragmentManager.beginTransaction();
            // The slots are enter, exit, pop-enter and pop-exit, so only the removal (exit)
            // animates, flying the fragment out to the bottom.
            fragmentRecord.setCustomAnimations(0, R.anim.instabug_anim_flyout_to_bottom, 0, 0);
            fragmentRecord.remove(fragment);
            fragmentRecord.commit();
        }
        // The no-argument Handler binds to the calling thread's Looper, so run() must execute on a
        // thread that has one, normally the main thread.
        announcementActivity.J0 = new Handler();
        // The task is built around this runnable with code 26 and kept on the activity, so the
        // activity holds a reference to the pending task.
        TaskRunner task = new TaskRunner(26, this);
        announcementActivity.K0 = task;
        // The delay is in milliseconds, so the task runs about 0.3 s after the removal is
        // committed.
        announcementActivity.J0.postDelayed(task, 300L);
    }
}
