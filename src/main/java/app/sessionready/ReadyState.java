/*
 * Holds one mutable readiness flag for a session; it starts false.
 */
package app.sessionready;

public final class ReadyState {
    public boolean ready;
}
