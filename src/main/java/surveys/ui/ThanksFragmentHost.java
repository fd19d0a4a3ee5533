package surveys.ui;

import android.widget.RelativeLayout;

import app.ui.BaseActivity;
import app.ui.BaseSurveyView;

/**
 * The survey host screen as its presenter (SurveyState) drives it: surveyLayout is the dialog
 * whose height follows the placement; closeEnabled says whether a tap outside may close it.
 */
public abstract class ThanksFragmentHost extends BaseSurveyActivity implements SurveyContainer, BaseSurveyView {
    public RelativeLayout surveyLayout;
    public boolean closeEnabled = true;

    public void setCloseEnabled(boolean enabled) {
        this.closeEnabled = enabled;
    }

    /**
     * The thanks screen for the answered survey (survey.thanks.ThanksFragment, argument
     * "key_survey", tag THANKS_FRAGMENT) in place of its questions; it closes the screen after its
     * time (runnables.MultiTaskRunnable kind 21).
     */
    public void showThanks(models.Survey survey) {
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putSerializable("key_survey", survey);
        survey.thanks.ThanksFragment thanks = new survey.thanks.ThanksFragment();
        thanks.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(com.instabug.survey.R.id.instabug_fragment_container, thanks, "THANKS_FRAGMENT").commitNow();
        new runnables.MultiTaskRunnable(21, this).run();
    }

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }
}
