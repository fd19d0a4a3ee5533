/*
 * Marker interface for the prompt options view, adding nothing to SurveyView.
 */
package ui.prompt;

import app.ui.SurveyView;

public interface PromptOptionsView extends SurveyView {
}
