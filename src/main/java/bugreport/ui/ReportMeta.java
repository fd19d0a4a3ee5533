/*
 * Gives a survey view the title and subtitle text to show.
 */
package bugreport.ui;

import app.ui.SurveyView;

public interface ReportMeta extends SurveyView {

    String getTitleText();

    String getSubtitleText();
}
