/*
 * A ConnectivityChecker backed by ConnectivityManager. The mode set at construction selects one of
 * two ways to query the active network. Mode 0 asks NetworkInfo whether the network is connected
 * or connecting. Any other value asks NetworkCapabilities whether the active network has internet
 * capability.
 */
package app.media2;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class SystemConnectivityChecker implements ConnectivityChecker {

    /**
     * 0 selects the NetworkInfo path, and every other value selects the capabilities path.
     */
    public final int mode;

    public final ConnectivityManager connectivityManager;

    public SystemConnectivityChecker(ConnectivityManager connectivityManager, int mode) {
        this.mode = mode;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean isConnected() {
        switch (this.mode) {
            case 0 -> {
                NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
                // A null NetworkInfo means no active network and counts as disconnected. A
                // connection still being set up already counts as connected.
                if (info != null && info.isConnectedOrConnecting()) {
                    return true;
                }
                return false;
            }
            default -> {
                ConnectivityManager cm = this.connectivityManager;
                NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
                // 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET. Null capabilities count as
                // disconnected.
                if (nc != null && nc.hasCapability(12)) {
                    return true;
                }
                return false;
            }
        }
    }
}
