package app.keys;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** The key of one request extra, with the value used when neither request nor defaults set it. */
public final class TypedKey {
    public final String name;
    public final Object defaultValue;

    public TypedKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public String toString() {
        return "TypedKey(" + name + ")";
    }
}
