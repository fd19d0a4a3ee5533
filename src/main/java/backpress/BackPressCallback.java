package backpress;

import androidx.activity.OnBackPressedCallback;

import com.torlarel.app.activity.NavigationBaseActivity;

/**
 * System back in NavigationBaseActivity: with screens stacked over the root it closes the top one
 * (as the store filters' Apply and onNavigateHome expect); at the root screen it closes the activity.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final NavigationBaseActivity activity;

    public BackPressCallback(NavigationBaseActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            activity.getSupportFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }
}
