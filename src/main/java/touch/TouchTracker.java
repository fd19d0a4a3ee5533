package touch;

/**
 * A tap target fed by MultiTouchListener's default kind: on each finger release the listener
 * clears isPressed when more than 300 ms passed since the previous release, calls handleTap (which
 * can tell a double tap by isPressed still being true), then sets isPressed and lastEventTime.
 */
public abstract class TouchTracker {
    /** Time (ms) of the previous release. */
    public long lastEventTime;
    /** True while the previous release lies within the double-tap window. */
    public boolean isPressed;

    /** One release; isPressed is true when it follows the previous one within 300 ms. */
    public abstract void handleTap();
}
