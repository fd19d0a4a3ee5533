/*
 * Presenter for the step preview; it only holds the disposable of the image load so the fragment
 * can cancel it.
 */
package bugreport.ui2;

import app.diagnostics2.BaseSession;

import app.ui.SurveyView;

import io.reactivex.disposables.Disposable;

public final class ReproStepPresenter extends BaseSession {
    public Disposable disposable;

    public ReproStepPresenter(SurveyView view) {
        super(view);
    }
}
