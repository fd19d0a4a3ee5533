package base;

import app.diagnostics2.BaseSession;

/**
 * As used by its callers: the base of the SDK screens' presenters (survey, onboarding, chats):
 * a BaseSession that holds its view weakly. Screens keep theirs in a 'presenter' field.
 */
public abstract class BasePresenter<V> extends BaseSession<V> {
    protected BasePresenter(V view) {
        super(view);
    }

    protected BasePresenter() {
        super(null);
    }

    /** The view, or null once it is gone. */
    public V getView() {
        return viewReference == null ? null : viewReference.get();
    }
}
