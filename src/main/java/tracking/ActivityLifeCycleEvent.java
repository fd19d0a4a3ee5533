package tracking;

/**
 * The app-wide lifecycle events the SDK's trackers post, in the order their listeners dispatch
 * on (ordinal 1 start, 2 stop, 3 foreground, 4 background, 5 reset).
 */
public enum ActivityLifeCycleEvent {
    CREATED,
    STARTED,
    STOPPED,
    FOREGROUND,
    BACKGROUND,
    RESET
}
