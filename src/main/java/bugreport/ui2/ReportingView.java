/*
 * Marker type for the repro-step preview view; it adds nothing to SurveyView.
 */
package bugreport.ui2;

import app.ui.SurveyView;

public interface ReportingView extends SurveyView {
}
