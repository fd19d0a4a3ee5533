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

    @Override
    public BaseActivity getHostActivity() {
        return this;
    }
}
