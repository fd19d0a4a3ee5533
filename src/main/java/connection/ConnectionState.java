package connection;

/**
 * The WebView traces' connection state, shared weakly through app.components.SdkCore.listenerRef
 * (app.components.ClientFactory). No first-commit line reads a member of it.
 */
public final class ConnectionState {
}
