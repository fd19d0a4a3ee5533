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
            // The core's network event (NetworkKey.NETWORK): the early crashes and the fatal hangs sync on it.
            app.concurrent2.IoExecutor.execute(new app.chat.sync.Callback(7));
        }

        @Override
        public void onLost(Network network) {
            online = false;
        }
    });
    public static volatile boolean online = true;

    private NetworkMonitor() {
    }

    /** Registers the callback on the default network at the SDK's start (app.pause.SdkPauser unregisters it). */
    public static synchronized void register(android.content.Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (manager != null && !(registered && manager == connectivityManager)) {
            connectivityManager = manager;
            manager.registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) networkCallback.getValue());
            registered = true;
        }
    }
}
