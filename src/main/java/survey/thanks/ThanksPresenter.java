/*
 * Thank-you screen presenter that only passes its view to BaseSession.
 */
package survey.thanks;

import app.diagnostics2.BaseSession;

import app.ui.SurveyView;

public final class ThanksPresenter extends BaseSession {

    public ThanksPresenter(SurveyView view) {
        super(view);
    }

}
