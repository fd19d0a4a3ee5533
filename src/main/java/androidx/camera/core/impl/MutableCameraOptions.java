package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

/** A mutable bundle of camera options: b() makes an empty one, d(bundle) copies one. */
public final class MutableCameraOptions {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    private MutableCameraOptions() {
    }

    public static MutableCameraOptions b() {
        return new MutableCameraOptions();
    }

    public static MutableCameraOptions d(CameraOptions source) {
        MutableCameraOptions copy = new MutableCameraOptions();
        if (source != null) {
            copy.options.putAll(source.options);
        }
        return copy;
    }
}
