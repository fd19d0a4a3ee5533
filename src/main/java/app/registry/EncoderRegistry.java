package app.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Property-map helpers of the encoders' field descriptors (annotation type to annotation).
 */
public final class EncoderRegistry {
    private EncoderRegistry() {
    }

    /** A one-entry property map: the annotation type mapped to its instance. */
    public static HashMap<Class<?>, Object> entry(Class<?> annotationType, Object annotation) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** A one-entry property map: the annotation type mapped to its instance. */
    public static HashMap<Class<?>, Object> mapOf(Class<?> annotationType, Object annotation) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> toProperties(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** Same as entry(annotationType, annotation). */
    public static HashMap<Class<?>, Object> entryOf(Class<?> annotationType, Object annotation) {
        return entry(annotationType, annotation);
    }

    /** Same as register(properties). */
    public static Map<Class<?>, Object> wrap(Map<Class<?>, Object> properties) {
        return register(properties);
    }
}
