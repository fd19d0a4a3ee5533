package busevents;

/**
 * Posted on the SDK's event bus when the SDK pauses.
 */
public final class ShutdownEvent {
    public static final ShutdownEvent INSTANCE = new ShutdownEvent();

    private ShutdownEvent() {
    }
}
