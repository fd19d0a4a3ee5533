package app.render;

import java.util.Collections;
import java.util.Map;

/* As used by app.bridge.MultiplexHandler kind 2 (the image loader's request service: load options from a request). */
/** A request's extras: values by app.keys.TypedKey (read-only). */
public final class CacheKey {
    public static final CacheKey EMPTY = new CacheKey(Collections.emptyMap());

    public final Map values;

    public CacheKey(Map values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && values.equals(((CacheKey) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
