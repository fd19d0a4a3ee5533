package surveys.ui;

import models.Survey;

/** The survey host's callback for closing an app-rating survey. */
public interface SurveyCallback {
    void closeRatingSurvey(Survey survey);
}
