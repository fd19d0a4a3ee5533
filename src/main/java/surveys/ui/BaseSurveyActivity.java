package surveys.ui;

import app.ui.BaseActivity;

/** Base of the survey host screen: a BaseActivity (its presenter is the SurveyState) taking survey callbacks. */
public abstract class BaseSurveyActivity extends BaseActivity implements SurveyCallback {
}
