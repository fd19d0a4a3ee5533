package tracker;

import com.bumptech.glide.manager.ConnectivityMonitor;

/** Told when the network comes or goes (Glide's ConnectivityMonitor.ConnectivityListener under this name; a is its onConnectivityChanged). */
public interface ConnectivityCallback extends ConnectivityMonitor.ConnectivityListener {
    void a(boolean isConnected);

    @Override
    default void onConnectivityChanged(boolean isConnected) {
        a(isConnected);
    }
}
