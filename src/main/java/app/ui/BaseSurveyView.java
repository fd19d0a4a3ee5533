package app.ui;

/** A survey screen's view as its presenter sees it: it can name the activity hosting it. */
public interface BaseSurveyView extends SurveyView {
    BaseActivity getHostActivity();
}
