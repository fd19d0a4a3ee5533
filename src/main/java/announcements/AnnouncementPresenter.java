/*
 * Reacts to session callbacks for an announcement screen. On session end and on resume it looks up
 * the view through a weak reference. If the view, its activity and its announcement are all
 * present, it passes the announcement to the activity's M method. The start, prepared, pause and
 * wait callbacks do nothing.
 */
package announcements;

import app.diagnostics2.BaseSession;

import android.view.GestureDetector;

import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import announcement.Announcement;
import fragments.AnnouncementFragment;
import app.ui.SurveyView;

import session2.SessionEventCallback;
import session2.SessionEventListener;

import java.lang.ref.WeakReference;

/**
 * Presenter of the announcement screen that hands the shown announcement
 * of the {@link AnnouncementView} to its {@link AnnouncementActivity}.
 */
public final class AnnouncementPresenter extends BaseSession implements SessionEventCallback, SessionEventListener {

    public GestureDetector gestureDetector;

    public AnnouncementPresenter(SurveyView view) {
        super(view);
    }

    @Override
    public final void onSessionStart() {

    }

    @Override
    public final void onSessionEnd() {
        // The weak reference yields null once the view is gone, and the callback then does
        // nothing.
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        if (view != null) {
            // Assumes the view is an AnnouncementFragment; any other implementation fails this
            // cast with ClassCastException.
            AnnouncementFragment fragment = (AnnouncementFragment) view;
            AnnouncementActivity activity = fragment.activity;
            if (activity != null) {
                Announcement announcement = fragment.announcement;
                if (announcement != null) {
                    activity.M(announcement);
                }
            }
        }
    }

    @Override
    public final void onSessionResume() {
        // Same lookup and hand-off as onSessionEnd.
        AnnouncementView view = (AnnouncementView) ((WeakReference) viewReference).get();
        if (view != null) {
            AnnouncementFragment fragment = (AnnouncementFragment) view;
            AnnouncementActivity activity = fragment.activity;
            if (activity != null) {
                Announcement announcement = fragment.announcement;
                if (announcement != null) {
                    activity.M(announcement);
                }
            }
        }
    }

    @Override
    public final void onSessionPrepared() {

    }

    @Override
    public final void onSessionPause() {

    }

    @Override
    public final void onSessionWait() {

    }
}
