package Hc;

/**
 * An SDK event (shrunk name): its type, what happened and where it came from.
 */
public final class c_2 {
    public final Object type;
    public final String name;
    public final String source;

    public c_2(Object type, String name, String source) {
        this.type = type;
        this.name = name;
        this.source = source;
    }

    @Override
    public String toString() {
        return "SdkEvent(" + type + ", " + name + ", " + source + ")";
    }
}
