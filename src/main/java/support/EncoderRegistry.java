package support;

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
    public static HashMap<Class<?>, Object> configFor(Class<?> annotationType, Object annotation) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** A one-entry property map: the annotation type mapped to its instance. */
    public static HashMap<Class<?>, Object> propertyMap(Class<?> annotationType, Object annotation) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> descriptorOf(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** The message of a bad index: prefix, value, suffix. */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** The message of a bad range: each label followed by its value, the last label left open. */
    public static StringBuilder rangeMessage(int from, int to, String fromLabel, String toLabel, String sizeLabel) {
        StringBuilder message = new StringBuilder();
        message.append(fromLabel).append(from).append(toLabel).append(to).append(sizeLabel);
        return message;
    }
}
