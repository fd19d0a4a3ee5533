package Hc;

/**
 * An SDK event: its type, what happened and where it came from.
 */
public final class SdkEvent {
    public final Object type;
    public final String name;
    public final String source;

    public SdkEvent(Object type, String name, String source) {
        this.type = type;
        this.name = name;
        this.source = source;
    }

    @Override
    public String toString() {
        return "SdkEvent(" + type + ", " + name + ", " + source + ")";
    }
}
