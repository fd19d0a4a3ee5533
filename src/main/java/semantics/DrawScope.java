package semantics;

import java.util.LinkedHashMap;

/**
 * The values set for a node while it is drawn, by key.
 */
public class DrawScope {
    public final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();

    public void set(Object key, Object value) {
        this.values.put(key, value);
    }

    public Object get(Object key) {
        return this.values.get(key);
    }
}
