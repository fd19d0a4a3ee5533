/*
 * A contract for asking whether a network connection is available.
 */
package app.media2;

public interface ConnectivityChecker {

    /**
     * The fallback that callers get when no system-backed checker can be built.
     */
    AlwaysConnected DEFAULT = new AlwaysConnected();

    boolean isConnected();

}
