/*
 * Immutable camera option bundle. The factory reuses an existing CameraOptions, snapshots a
 * MutableCameraOptions or Map keeping insertion order, and treats anything else, null included, as
 * empty.
 */
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An immutable bundle of camera options; a copies one. */
public final class CameraOptions {
    public final Map<Object, Object> options;

    private CameraOptions(Map<Object, Object> options) {
        // Copying into a new LinkedHashMap detaches the bundle from later changes to the source
        // map.
        this.options = Collections.unmodifiableMap(new LinkedHashMap<>(options));
    }

    public static CameraOptions a(Object source) {
        if (source instanceof CameraOptions) {
            return (CameraOptions) source;
        }
        if (source instanceof MutableCameraOptions) {
            return new CameraOptions(((MutableCameraOptions) source).options);
        }
        return new CameraOptions(source instanceof Map ? (Map<Object, Object>) source : new LinkedHashMap<>());
    }
}
