package com.torlarel.app.activity;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Default-network callback chosen by kind. Kind 0: NavigationBaseActivity reloads the discount
 * feed when a network becomes available again.
 */
public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final NavigationBaseActivity activity;
    private boolean lost;

    public ConnectivityCallback(int kind, NavigationBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onLost(Network network) {
        lost = true;
    }

    @Override
    public void onAvailable(Network network) {
        // The first callback after registering reports the current network: only a return after
        // a loss reloads.
        if (kind == 0 && lost) {
            lost = false;
            activity.runOnUiThread(activity::refreshDiscountFragment);
        }
    }
}
