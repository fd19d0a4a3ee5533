/*
 * Base for announcement screens: when hosted by AnnouncementActivity it takes that activity's I0
 * listener in onCreate and paints the window background with the dialog background color once the
 * view exists. Teardown and resume work on static state in ViewStateCache, shared by every
 * instance: onDestroyView clears its reference and onResume resets its index and offset to -1.
 */
package app.announcement;

import app.ui.BaseFragment;

import colors.ColorResolver;

import presenters.ActionClickListener;
import presenters.AnnouncementListener;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.instabug.survey.R;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import java.lang.ref.Reference;

import app.util.ViewStateCache;

public abstract class AnnouncementFragment extends BaseFragment {
    public RelativeLayout container;
    public AnnouncementListener announcementListener;
    public ActionClickListener actionListener;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (getActivity() instanceof AnnouncementActivity) {
            AnnouncementActivity announcementActivity = (AnnouncementActivity) getActivity();
            announcementActivity.getWindow().getDecorView().setBackgroundColor(ColorResolver.getColor(R.color.instabug_dialog_bg_color, announcementActivity));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (getActivity() instanceof AnnouncementActivity) {
            // Read before super.onCreate; under any other activity the listener stays null.
            this.announcementListener = ((AnnouncementActivity) getActivity()).I0;
        }
        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        this.container = null;
        Reference reference = ViewStateCache.reference;
        if (reference != null) {
            reference.clear();
        }
        // Sets the inherited mCalled flag instead of calling the superclass method.
        this.mCalled = true;
    }

    @Override
    public void onResume() {
        this.mCalled = true;
        ViewStateCache.index = -1;
        ViewStateCache.offset = -1.0f;
    }
}
