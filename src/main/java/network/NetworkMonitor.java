package network;

import android.net.ConnectivityManager;
import android.net.Network;

import instabug.util.SafeLazy;

/**
 * Watches connectivity for the SDK: the platform connectivity manager and the callback it
 * registered (made once), and whether it is registered.
 */
public final class NetworkMonitor {
    public static volatile boolean registered;
    public static volatile ConnectivityManager connectivityManager;
    public static final SafeLazy networkCallback = app.util.LazyFactory.create(() -> new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            online = true;
        }

        @Override
        public void onLost(Network network) {
            online = false;
        }
    });
    public static volatile boolean online = true;

    private NetworkMonitor() {
    }
}
