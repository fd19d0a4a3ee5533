package events;

/**
 * As used by its callers: the gestures that open the SDK's bug reporter (its invocation
 * events). NONE alone means the reporter is opened from code only. THREE_FINGER_SWIPE_LEFT is
 * app.clicks.ThreeFingerSwipeDetector's.
 */
public enum InvocationEvent {
    NONE,
    SHAKE,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT,
    FLOATING_BUTTON,
    THREE_FINGER_SWIPE_LEFT
}
