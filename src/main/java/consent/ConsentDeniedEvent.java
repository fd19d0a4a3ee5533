package consent;

/**
 * Posted on the SDK's event bus (app.util.EventBus) when the user's data-collection consent is
 * denied (app.session2.StateManager).
 */
public final class ConsentDeniedEvent {
    public static final ConsentDeniedEvent INSTANCE = new ConsentDeniedEvent();

    private ConsentDeniedEvent() {
    }

    @Override
    public String toString() {
        return "ConsentDeniedEvent";
    }
}
