/*
 * Presenter for the prompt options view, passing the view to BaseSession.
 */
package ui.prompt;

import app.diagnostics2.BaseSession;

import app.ui.SurveyView;

public final class PromptOptionsPresenter extends BaseSession {

    public PromptOptionsPresenter(SurveyView view) {
        super(view);
    }

}
