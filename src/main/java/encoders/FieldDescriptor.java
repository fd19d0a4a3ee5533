package encoders;

/** The name of an encoded field. */
public final class FieldDescriptor {
    public final String name;
    /** The field's annotations by annotation type (e.g. its @Protobuf tag); empty when none. */
    public final java.util.Map<Class<?>, Object> properties;

    private FieldDescriptor(String name) {
        this(name, java.util.Collections.emptyMap());
    }

    public FieldDescriptor(String name, java.util.Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }
}
