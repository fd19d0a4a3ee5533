package events;

/** The messaging client event extension app.runner.MessagingClientEventEncoder writes: its one field, the client event. */
public final class ClientEventExtension {
    public Object clientEvent;
}
