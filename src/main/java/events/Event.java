package events;

/**
 * As used by its caller (app.launch.LaunchStageRunnable mode 2): an event the transport's
 * uploader dispatches.
 */
public class Event {
}
