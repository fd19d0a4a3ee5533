package analytics;

/**
 * Represents the event when a captured screenshot is dropped; each one handled raises the dropped
 * count by one.
 */
public final class ScreenshotDroppedEvent extends SingletonEvent {
}
