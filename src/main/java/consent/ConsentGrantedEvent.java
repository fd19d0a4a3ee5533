package consent;

/**
 * Posted on the SDK's event bus (app.util.EventBus) when the user's data-collection consent is
 * granted (app.session2.StateManager).
 */
public final class ConsentGrantedEvent {
    public static final ConsentGrantedEvent INSTANCE = new ConsentGrantedEvent();

    private ConsentGrantedEvent() {
    }

    @Override
    public String toString() {
        return "ConsentGrantedEvent";
    }
}
