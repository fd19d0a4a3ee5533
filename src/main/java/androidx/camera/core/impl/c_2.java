package androidx.camera.core.impl;

/** A camera option key (shrunk name): its id and value type. */
public final class c_2 {
    public final String id;
    public final Class valueClass;

    public c_2(String id, Class valueClass) {
        this.id = id;
        this.valueClass = valueClass;
    }
}
