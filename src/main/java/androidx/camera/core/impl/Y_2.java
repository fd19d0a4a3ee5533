package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** A mutable bundle of camera options (shrunk name): b() makes an empty one, d(bundle) copies one. */
public final class Y_2 {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    private Y_2() {
    }

    public static Y_2 b() {
        return new Y_2();
    }

    public static Y_2 d(d0_2 source) {
        Y_2 copy = new Y_2();
        if (source != null) {
            copy.options.putAll(source.options);
        }
        return copy;
    }
}
