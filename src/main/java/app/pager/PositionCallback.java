package app.pager;

/**
 * Told the position a pager or list settled on (from its caller
 * app.welcome.DeferredAction kind 3, which reads it from TypedDelegate.payload).
 */
public interface PositionCallback {
    void onPosition(int position);
}
