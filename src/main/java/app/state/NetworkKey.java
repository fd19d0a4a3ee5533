/*
 * Names the network state entry through one shared key constant.
 */
package app.state;

public final class NetworkKey extends StateKey {
    public static final NetworkKey NETWORK = new NetworkKey("network");

    public NetworkKey(String name) {
        super(name);
    }
}
