package X4;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's replacements of SDK texts, by text key; H(key, text) sets one.
 */
public final class TextReplacements {
    public final int kind;
    public final Map<Object, String> texts = new LinkedHashMap<>();

    public TextReplacements(int kind) {
        this.kind = kind;
    }

    public void H(Object key, String text) {
        texts.put(key, text);
    }

    public String get(Object key) {
        return texts.get(key);
    }
}
