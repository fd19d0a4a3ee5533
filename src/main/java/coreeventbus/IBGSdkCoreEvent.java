package coreeventbus;

/**
 * An event of the SDK core's bus (app.util.EventBus, bus.CoreEventBus): a type and a value.
 * Events are equal when both are.
 */
public class IBGSdkCoreEvent {
    public final String type;
    public final String value;

    public IBGSdkCoreEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IBGSdkCoreEvent)) {
            return false;
        }
        IBGSdkCoreEvent event = (IBGSdkCoreEvent) other;
        return type.equals(event.type) && (value == null ? event.value == null : value.equals(event.value));
    }

    @Override
    public int hashCode() {
        return 31 * type.hashCode() + (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return "IBGSdkCoreEvent(type=" + type + ", value=" + value + ")";
    }
}
