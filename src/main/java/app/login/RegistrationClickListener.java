/*
 * Opens a registration link through the host activity's RouteListener. The index given by the
 * fragment's view code picks which config URL to open.
 */
package app.login;

import android.view.View;

import com.torlarel.app.fragment.RouteListener;

public final class RegistrationClickListener implements View.OnClickListener {
    public final int fragmentIndex;
    public final LoyaltyRegistrationFragment fragment;

    public RegistrationClickListener(LoyaltyRegistrationFragment fragment, int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0, 2 and any value above 3 open the registration URL. Indices 1 and 3 open the
        // digital registration URL.
        switch (fragmentIndex) {
            case 0:
                {
                    LoyaltyRegistrationFragment fragment = this.fragment;
                    ((RouteListener) fragment.hostCallback).onOpenUrl(fragment.config.getRegistrationUrl());
                    return;
                }
            case 1:
                {
                    LoyaltyRegistrationFragment fragment = this.fragment;
                    ((RouteListener) fragment.hostCallback).onOpenUrl(fragment.config.getRegistrationDigitalUrl());
                    return;
                }
            case 2:
                {
                    LoyaltyRegistrationFragment fragment = this.fragment;
                    ((RouteListener) fragment.hostCallback).onOpenUrl(fragment.config.getRegistrationUrl());
                    return;
                }
            case 3:
                {
                    LoyaltyRegistrationFragment fragment = this.fragment;
                    ((RouteListener) fragment.hostCallback).onOpenUrl(fragment.config.getRegistrationDigitalUrl());
                    return;
                }
            default:
                {
                    LoyaltyRegistrationFragment fragment = this.fragment;
                    ((RouteListener) fragment.hostCallback).onOpenUrl(fragment.config.getRegistrationUrl());
                    return;
                }
        }
    }
}
