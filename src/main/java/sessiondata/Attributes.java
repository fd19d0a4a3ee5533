package sessiondata;

import java.util.LinkedHashMap;

/**
 * A session's attributes, by name, in the order they were set.
 */
public final class Attributes {
    public final LinkedHashMap<String, String> values = new LinkedHashMap<>();

    public void put(String name, String value) {
        if (value == null) {
            this.values.remove(name);
        } else {
            this.values.put(name, value);
        }
    }

    public String get(String name) {
        return this.values.get(name);
    }
}
