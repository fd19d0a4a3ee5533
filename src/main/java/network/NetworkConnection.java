package network;

import java.net.HttpURLConnection;

/**
 * As used by its caller (anr.TraceFeatureFactory.openHttpConnection): an opened HTTP
 * connection, which its owner disconnects when done.
 */
public final class NetworkConnection {
    public final HttpURLConnection connection;

    public NetworkConnection(HttpURLConnection connection) {
        this.connection = connection;
    }
}
