/*
 * Resizes an announcement activity's H0 view to a screen-percentage height for the secondary
 * placement. It reads the view through the session's weak reference and stops quietly at each
 * missing link: a collected view or a missing host activity.
 */
package announcement.ui;

import android.widget.RelativeLayout;

import app.core.HostActivity;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;
import app.clips.ui2.ScreenPercentUtils;
import app.diagnostics2.BaseSession;
import surveys.ui.SurveyPlacement;
import app.ui.BaseActivity;
import app.ui.SurveyView;

import java.lang.ref.WeakReference;

public final class AnnouncementHeightUpdater extends BaseSession {

    public final void applyLayoutHeight(boolean flag) {
        // The reference is weak, so the view may already be gone; null means nothing is resized.
        AnnouncementContract view = (AnnouncementContract)((WeakReference) viewReference).get();
        if(view == null) {
            return;
        }
        BaseActivity baseactivity = (BaseActivity)view;
        if(baseactivity.getHostActivity() == null) {
            return;
        }
        HostActivity hostActivity = baseactivity.getHostActivity();
        if(hostActivity == null) {
            return;
        }
        // The height is worked out from the host activity's screen for the SECONDARY placement.
        int height = ScreenPercentUtils.getScreenPercentHeight(hostActivity, SurveyPlacement.SECONDARY);
        // The view must really be an AnnouncementActivity, or this cast throws ClassCastException.
        AnnouncementActivity dialogactivity = (AnnouncementActivity)view;
        // H0 must sit in a RelativeLayout, or this cast of its layout params fails; setting the
        // params again below requests a new layout with the new height.
        RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)dialogactivity.H0.getLayoutParams();
        layoutparams.height = height;
        dialogactivity.H0.setLayoutParams(layoutparams);
    }

    public AnnouncementHeightUpdater(SurveyView view) {
        super(view);
    }
}
