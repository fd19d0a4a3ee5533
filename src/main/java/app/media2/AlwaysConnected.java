/*
 * A connectivity check that reports a connection on every call.
 */
package app.media2;

public final class AlwaysConnected implements ConnectivityChecker {
    @Override
    public final boolean isConnected() {
        return true;
    }
}
