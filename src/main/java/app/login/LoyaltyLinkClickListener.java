/*
 * Opens a link from the login screen through the host activity's RouteListener. The constructor's
 * index picks which link from the config to open.
 */
package app.login;

import android.view.View;

import com.torlarel.app.fragment.NavigationHostFragment;
import com.torlarel.app.fragment.RouteListener;
import com.torlarel.app.model.LoyaltyConfig;

public final class LoyaltyLinkClickListener implements View.OnClickListener {
    public final int fragmentIndex;
    public final LoginFragment fragment;
    public final LoyaltyConfig config;

    public LoyaltyLinkClickListener(LoginFragment fragment, LoyaltyConfig config, int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 opens the login URL. Index 1 and any other value open the forgot-password URL.
        switch (fragmentIndex) {
            case 0:
                {
                    NavigationHostFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // The host activity must implement RouteListener, or the cast throws
                    // ClassCastException.
                    androidx.fragment.app.FragmentActivity activity = fragment.hostCallback;
                    LoyaltyConfig config = this.config;
                    ((RouteListener) activity).onOpenUrl(config != null ? config.getLoginUrl() : null);
                    return;
                }
            case 1:
                {
                    NavigationHostFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ((RouteListener) fragment.hostCallback).onOpenUrl(this.config.getForgotPasswordURL());
                    return;
                }
            default:
                {
                    NavigationHostFragment fragment = this.fragment;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ((RouteListener) fragment.hostCallback).onOpenUrl(this.config.getForgotPasswordURL());
                    return;
                }
        }
    }
}
