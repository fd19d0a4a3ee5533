package app.lambda2;

import java.util.HashMap;

/** Project class: an int-keyed map as the accessibility delegate reads it: f(key) get, i(key, value) put. */
public class IntNodeMap {
    private final HashMap<Integer, Object> values = new HashMap<>();

    public Object f(int key) {
        return values.get(key);
    }

    public void i(int key, Object value) {
        values.put(key, value);
    }
}
