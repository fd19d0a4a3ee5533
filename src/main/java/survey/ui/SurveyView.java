/*
 * Declares the survey package's view contract, adding nothing to app.ui.SurveyView.
 */
package survey.ui;

public interface SurveyView extends app.ui.SurveyView {

}
