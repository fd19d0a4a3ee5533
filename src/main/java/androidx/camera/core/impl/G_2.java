package androidx.camera.core.impl;

import java.util.Map;

/** A camera configuration (shrunk name): g0 reads an option, or the default when it is absent. */
public class G_2 {
    public final Map<Object, Object> options;

    public G_2(Map<Object, Object> options) {
        this.options = options;
    }

    public Object g0(c_2 option, Object defaultValue) {
        Object value = options.get(option);
        return value != null ? value : defaultValue;
    }
}
