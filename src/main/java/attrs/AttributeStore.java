/*
 * Keeps string attributes in insertion order behind the instance lock; both methods are
 * synchronized, so getAll's copy reflects completed puts.
 */
package attrs;

import java.util.LinkedHashMap;
import java.util.Map;

/** The user attributes set through the SDK. */
public class AttributeStore {
    private final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    public AttributeStore() {
    }

    public synchronized void put(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized Map<String, String> getAll() {
        // A copy, so callers never see later puts.
        return new LinkedHashMap<>(attributes);
    }
}
