package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An immutable bundle of camera options (shrunk name of the options bundle); a copies one. */
public final class d0_2 {
    public final Map<Object, Object> options;

    private d0_2(Map<Object, Object> options) {
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static d0_2 a(Object source) {
        if (source instanceof d0_2) {
            return (d0_2) source;
        }
        if (source instanceof MutableCameraOptions) {
            return new d0_2(((MutableCameraOptions) source).options);
        }
        return new d0_2(source instanceof Map ? (Map<Object, Object>) source : new LinkedHashMap<>());
    }
}
