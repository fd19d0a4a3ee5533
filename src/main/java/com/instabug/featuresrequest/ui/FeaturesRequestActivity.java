package com.instabug.featuresrequest.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.core.HostActivity;
import app.dialog.ThemedDialog;
import app.featurerequest.main.FeaturesMainFragment;
import feature.request.NewFeatureFragment;

/**
 * The SDK's feature-requests screen (opened from the prompt's "Request a feature"): the requests
 * (FeaturesMainFragment), and over them a request's comments (a tap on its title) or the
 * add-feature form. F0 is its progress dialog while a
 * request is sent (app.dispatch.TaskDispatcher kind 4; app.clicks.TaskRunner kind 6 closes the
 * form after).
 */
public class FeaturesRequestActivity extends HostActivity {
    public ThemedDialog F0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.torlarel.app.R.id.fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(com.torlarel.app.R.id.fragment_container, new FeaturesMainFragment()).commitNow();
        }
    }

    /** Opens a request's comments over the requests; back returns to them. */
    public void showComments(long featureId, String title) {
        getSupportFragmentManager().beginTransaction()
                .replace(com.torlarel.app.R.id.fragment_container, app.featurerequest.comments.FeatureCommentsFragment.of(featureId, title))
                .addToBackStack("comments").commit();
    }

    /** Opens the add-feature form over the requests; back returns to them. */
    public void showNewFeature() {
        getSupportFragmentManager().beginTransaction()
                .replace(com.torlarel.app.R.id.fragment_container, new NewFeatureFragment())
                .addToBackStack("new_feature").commit();
    }
}
