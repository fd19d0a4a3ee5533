package app.util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** A read-only copy of a map (request extras are never changed in place). */
public final class MapWrapper {
    private MapWrapper() {
    }

    public static Map wrap(Map map) {
        return Collections.unmodifiableMap(new LinkedHashMap(map));
    }
}
