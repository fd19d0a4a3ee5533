package X4;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's replacements of SDK texts (shrunk name), by text key; H(key, text) sets one.
 */
public final class e_2 {
    public final int kind;
    public final Map<Object, String> texts = new LinkedHashMap<>();

    public e_2(int kind) {
        this.kind = kind;
    }

    public void H(Object key, String text) {
        texts.put(key, text);
    }

    public String get(Object key) {
        return texts.get(key);
    }
}
