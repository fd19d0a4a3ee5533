package app.encoding;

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
    public static HashMap<Class<?>, Object> withProperty(Class<?> annotationType, Object annotation) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** A one-entry property map: the annotation type mapped to its instance. */
    public static HashMap<Class<?>, Object> newEncoderConfig(Class<?> annotationType, Object annotation) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(annotationType, annotation);
        return properties;
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> build(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** A builder starting with text. */
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    /** Logs e under tag, its message appended to the given text. */
    public static void logException(Exception e, StringBuilder message, String tag) {
        app.util.ErrorLogger.logError(tag, message.append(e.getMessage()).toString(), e);
    }
}
