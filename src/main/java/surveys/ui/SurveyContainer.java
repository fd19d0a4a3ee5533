/*
 * Adds no members to SurveyView; SurveyState casts its held view to this type.
 */
package surveys.ui;

import app.ui.SurveyView;

public interface SurveyContainer extends SurveyView {

}
