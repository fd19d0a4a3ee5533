package com.instabug.survey.announcements.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;

import com.instabug.survey.R;

import announcement.Announcement;
import announcement.AnnouncementStorage;
import announcement.ui.AnnouncementDelayedShow;
import app.concurrent2.IoExecutor;
import app.async.TaskRunnable;
import app.ui.BaseActivity;

/**
 * As used by its callers: the SDK screen that shows one announcement over the app. It is
 * started (never from the app's launcher) with the announcement in the "announcement" extra.
 * An SDK screen (app.ui.BaseActivity, as NewFeaturesAdapter and AnnouncementHeightUpdater take it)
 * with the layout instabug_announcement_activity: a see-through RelativeLayout whose bottom container
 * (instabug_fragment_container, H0) holds the announcement fragment (its height set by
 * AnnouncementHeightUpdater, the screen's presenter). The deferred start (app.async.TaskRunnable kind 27) checks that the app
 * has another screen started, reads the announcement into I0 and shows it; dismiss() slides the
 * fragment out and finishes the screen (AnnouncementDelayedShow, then TaskRunner kind 26).
 */
public class AnnouncementActivity extends BaseActivity implements announcement.ui.AnnouncementContract {
    public static final String EXTRA_ANNOUNCEMENT = "announcement";

    /** True while the screen may show its announcement (cleared once it is finishing). */
    public volatile boolean G0;
    /** The container of the announcement fragment. */
    public RelativeLayout H0;
    /** The announcement shown (from the intent extra). */
    public Object I0;
    /** Handler of the dismiss sequence. */
    public Handler J0;
    /** The pending finishing task of the dismiss sequence. */
    public Runnable K0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.H0 = findViewById(R.id.instabug_fragment_container);
        new announcement.ui.AnnouncementHeightUpdater(this).applyLayoutHeight(false);
        this.G0 = true;
        // The announcement is shown once the first frame is up (kind 27 of app.async.TaskRunnable).
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(27, this, savedInstanceState, false));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.instabug_announcement_activity;
    }

    @Override
    public void setupToolbar() {
    }

    /** The fragment manager the announcement fragments are shown with. */
    public FragmentManager z() {
        return getSupportFragmentManager();
    }

    /**
     * The shown announcement is handed back by its screen's presenter (announcements.
     * AnnouncementPresenter): it becomes the shown one (I0), its response state is stored, and the
     * screen slides out and finishes.
     */
    public void M(Announcement shown) {
        this.I0 = shown;
        IoExecutor.execute(() -> AnnouncementStorage.update(shown));
        dismiss();
    }

    /** Slides the announcement out, then finishes the screen. */
    public void dismiss() {
        runOnUiThread(new AnnouncementDelayedShow(this));
    }

    @Override
    public void finish() {
        this.G0 = false;
        super.finish();
    }

    @Override
    protected void onDestroy() {
        this.G0 = false;
        Handler handler = this.J0;
        Runnable pending = this.K0;
        if (handler != null && pending != null) {
            handler.removeCallbacks(pending);
        }
        super.onDestroy();
    }
}
