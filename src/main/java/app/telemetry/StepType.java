package app.telemetry;

/**
 * Kind of a user interaction step; toString gives the key written to and read from the step's
 * JSON ("event"), e.g. "double_tap". LONG_PRESS is stored as "pan".
 */
public enum StepType {
    VIEW("view"),
    TAP("tap"),
    DOUBLE_TAP("double_tap"),
    SCROLL("scroll"),
    SWIPE("swipe"),
    PINCH("pinch"),
    LONG_PRESS("pan"),
    MOTION("motion"),
    APPLICATION("application"),
    NOT_AVAILABLE("not_available");

    private final String key;

    StepType(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
