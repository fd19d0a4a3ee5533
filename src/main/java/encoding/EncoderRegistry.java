package encoding;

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
    public static HashMap<Class<?>, Object> entryFor(Class<?> annotationType, Object annotation) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** Kotlin's string template of a text, a number and a text. */
    public static String concat(String before, int value, String after) {
        return before + value + after;
    }
}
