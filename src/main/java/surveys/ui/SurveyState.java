/*
 * Presenter that finalizes a survey response and sizes the survey sheet of its view. submitSurvey
 * marks the response ready to send, records a dismissal for surveys that are not active, complete
 * and eligible, saves the survey on a background executor, stamps the last survey time and, if a
 * view is attached, starts the submitter and disables closing. applySheetState stores the
 * placement and resizes the sheet, animated or at once. The view is reached through viewReference
 * cast to a WeakReference, so each access checks for null.
 */
package surveys.ui;

import app.ui.BaseActivity;
import app.animation.HeightUpdateListener;
import app.concurrent2.IoExecutor;
import app.submit.SurveySubmitter;
import models.Survey;
import models.SurveyQuestion;
import app.prefs.PreferenceStore;
import base.BasePresenter;
import response.EventType;
import response.ResponseEvent;
import response.SurveyStatus;
import app.clips.ui2.ScreenPercentUtils;
import app.utils.BitmapUtils;
import app.ui.BaseSurveyView;
import app.ui.SurveyView;
import app.util.ThemeUtils;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.measurement.N2_2;
import com.instabug.library.util.TimeUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;


public final class SurveyState extends BasePresenter {
    /**
     * Last placement passed to applySheetState; null until the first call.
     */
    public SurveyPlacement state;

    /**
     * A null survey is ignored.
     */
    public final void submitSurvey(Survey survey) {
        if (survey == null) {
            return;
        }
        // Set first, whatever the later branches decide, so every non-null survey leaves with this
        // status.
        survey.response.status = SurveyStatus.READY_TO_SEND;
        if (!survey.isActive() || !survey.isComplete() || !survey.isEligible()) {
            // showLater becomes true when the user dismissed the survey or no timestamp was
            // recorded yet (0); the timestamp is overwritten on the next line, so this test must
            // come first.
            survey.response.showLater = survey.isDismissedByUser() || survey.response.timestamp == 0L;
            survey.response.timestamp = TimeUtils.currentTimeSeconds();
            survey.response.dirty = true;
            // Appends a DISMISS event stamped with the new timestamp and session id, unless the
            // log is non-empty and the event picked from it is already a DISMISS.
            if (survey.response.log.events.size() <= 0 || ((ResponseEvent) N2_2.v(1, survey.response.log.events)).type != EventType.DISMISS) {
                ResponseEvent dismissEvent = new ResponseEvent(EventType.DISMISS, survey.response.timestamp, survey.response.sessionId);
                survey.response.log.events.add(dismissEvent);
            }
        }
        if (survey.response.dirty) {
            int dismissCount = survey.response.dismissCount;
            // For a changed response dismissed four or more times, a user dismissal sets showLater
            // and resets the count, e.g. 5 becomes 0; otherwise showLater is cleared, since a
            // count of at least 4 is nonzero.
            if (dismissCount >= 4) {
                if (survey.isDismissedByUser()) {
                    survey.response.showLater = true;
                    survey.response.dismissCount = 0;
                } else if (survey.response.dismissCount != 0) {
                    survey.response.showLater = false;
                }
            }
        }
        if (survey.mode != 0 && survey.mode != 1) {
            for (int i = 0; i < survey.questions.size(); i++) {
                if (((SurveyQuestion) survey.questions.get(i)).answer == null || ((SurveyQuestion) survey.questions.get(i)).answer.equals("")) {
                    break;
                }
            }
        }
        // Assigned before the save is queued, so the background save sees the new key.
        survey.sessionKey = ThemeUtils.buildSessionKey();
        // The save (into the survey cache) runs on the surveys-db executor, so it may finish after
        // this method returns.
        IoExecutor.getExecutor("surveys-db-executor").execute(() -> BitmapUtils.update(survey));
        // Stores the submit time in milliseconds under last_survey_time; apply writes
        // asynchronously, and nothing is stored when the store or its editor is null.
        if (PreferenceStore.getSurveyStore() != null) {
            PreferenceStore surveyStore = PreferenceStore.getSurveyStore();
            long currentTimeMillis = TimeUtils.currentTimeMillis();
            SharedPreferences.Editor editor = surveyStore.editor;
            if (editor != null) {
                editor.putLong("last_survey_time", currentTimeMillis);
                editor.apply();
            }
        }
        // The submitter starts and closing is disabled only with a live view whose host activity
        // exists; a collected view skips both.
        if (((WeakReference) this.viewReference).get() != null) {
            SurveyContainer container = (SurveyContainer) ((WeakReference) this.viewReference).get();
            if (container != null && ((BaseSurveyView) container).getHostActivity() != null) {
                // the responses that wait are sent now
                SurveySubmitter.start();
                ((ThanksFragmentHost) container).setCloseEnabled(false);
            }
        }
    }

    /**
     * The placement is stored even when no view is attached.
     */
    public final void applySheetState(SurveyPlacement newState, boolean animate) {
        this.state = newState;
        Reference reference = (WeakReference) this.viewReference;
        if (reference != null) {
            SurveyContainer container = (SurveyContainer) reference.get();
            if (container != null) {
                BaseSurveyView baseView = (BaseSurveyView) container;
                if (baseView.getHostActivity() != null) {
                    BaseActivity activity = baseView.getHostActivity();
                    if (activity != null) {
                        int toHeight = ScreenPercentUtils.getScreenPercentHeight(activity, newState);
                        ThanksFragmentHost host = (ThanksFragmentHost) container;
                        if (animate) {
                            // Animates from the sheet's current measured height to the
                            // screen-percent target over 300 ms, with HeightUpdateListener
                            // receiving each animated value.
                            ValueAnimator animator = ValueAnimator.ofInt(new int[]{host.surveyLayout.getMeasuredHeight(), toHeight});
                            animator.addUpdateListener(new HeightUpdateListener(4, host));
                            animator.setDuration(300L);
                            animator.start();
                            // Returning here skips the immediate layout change below while the
                            // animation runs.
                            return;
                        }
                        // Without animation the height is set at once; the layout params must be
                        // RelativeLayout params or the cast fails.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) host.surveyLayout.getLayoutParams();
                        layoutParams.height = toHeight;
                        host.surveyLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    public SurveyState(SurveyView view) {
        super(view);
    }
}
