package androidx.camera.core.impl;

import java.util.Map;

/**
 * Tags that can still be added to (CameraX's MutableTagBundle under its shrunk name).
 */
public class a0_2 extends y0_2 {
    public a0_2(Map<String, Object> tags) {
        super(tags);
    }

    public void putTag(String key, Object value) {
        a.put(key, value);
    }

    /** A new, empty mutable tag bundle. */
    public static a0_2 a() {
        return new a0_2(new android.util.ArrayMap<>());
    }
}
