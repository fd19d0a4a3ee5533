package app.network;

/**
 * The network settings the features answer's "network_config" gives (app.config2.NetworkConfigApplier
 * kind 1 applies them to the W3cConfigStore it is made with).
 */
public interface NetworkConfigProvider {
}
