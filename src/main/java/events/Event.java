package events;

/**
 * Written from its caller (app.launch.LaunchStageRunnable mode 2): an event the transport's
 * uploader dispatches.
 */
public class Event {
}
