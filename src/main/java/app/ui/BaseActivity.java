package app.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's screens: shows the layout the subclass names and lets it set up its toolbar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The screen's presenter (SDK screens that have one set it in onCreate). */
    public base.BasePresenter presenter;

    public abstract int getLayoutResId();

    public abstract void setupToolbar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        setupToolbar();
    }
}
