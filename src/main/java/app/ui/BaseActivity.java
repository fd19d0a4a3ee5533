package app.ui;

import android.os.Bundle;

/**
 * Base of the SDK's screens (host activities of its fragments): shows the layout the subclass names and lets it set up its toolbar.
 */
public abstract class BaseActivity extends app.core.HostActivity {
    /** The screen's presenter (SDK screens that have one set it in onCreate). */
    public base.BasePresenter presenter;

    public abstract int getLayoutResId();

    public abstract void setupToolbar();

    /** The activity hosting the screen's view: the screen itself. */
    public app.core.HostActivity getHostActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupToolbar();
    }
}
