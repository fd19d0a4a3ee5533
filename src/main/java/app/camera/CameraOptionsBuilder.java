package app.camera;

import java.util.LinkedHashMap;

/** Options of a camera use case being built (option name to value). */
public final class CameraOptionsBuilder {
    public final int kind;
    public final LinkedHashMap<String, Object> config = new LinkedHashMap<>();

    public CameraOptionsBuilder(int kind) {
        this.kind = kind;
    }
}
