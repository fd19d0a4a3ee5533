package encoders;

import java.util.HashMap;
import java.util.Map;

/** app.registry.EncoderRegistry under the names the app.clips.ui2 handler registrars call. */
public final class EncoderRegistry {
    private EncoderRegistry() {
    }

    /** A one-entry property map: the annotation type mapped to its instance. */
    public static HashMap<Class<?>, Object> entry(Class<?> annotationType, Object annotation) {
        return app.registry.EncoderRegistry.entry(annotationType, annotation);
    }

    /** A read-only copy of the property map, as an encoder's field descriptor keeps it. */
    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) {
        return app.registry.EncoderRegistry.register(properties);
    }
}
