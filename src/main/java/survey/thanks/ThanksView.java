/*
 * Interface with no own members that extends SurveyView for the thank-you screen.
 */
package survey.thanks;

import app.ui.SurveyView;

public interface ThanksView extends SurveyView {

}
