package app.diagnostics2;

import app.ui.SurveyPresenter;

import java.lang.ref.WeakReference;

/**
 * Base presenter of the SDK's screens: holds its view weakly, so a presenter that outlives its
 * screen does not keep the screen's views reachable.
 */
public class BaseSession<V> implements SurveyPresenter {

    public WeakReference<V> viewReference;

    public BaseSession(V view) {
        this.viewReference = new WeakReference<>(view);
    }
}
