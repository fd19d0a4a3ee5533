package app.priority;

/** How urgently events are delivered. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
