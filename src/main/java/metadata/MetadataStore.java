package metadata;

import java.util.LinkedHashMap;
import java.util.Map;

/** Metadata attached to what a plugin reports (the session's info). */
public class MetadataStore {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public MetadataStore() {
    }

    public synchronized void update(Map map) {
        values.putAll(map);
    }
}
