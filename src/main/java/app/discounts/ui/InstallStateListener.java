package app.discounts.ui;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * In-app update progress of the discount feed, as Play reports it; AppUpdateStateListener reacts
 * (a downloaded update offers Restart, a finished install stops the listening).
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final DiscountFeedFragment fragment;

    public InstallStateListener(DiscountFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        new AppUpdateStateListener(this.fragment).onStateUpdated(state);
    }
}
