package util;

import java.util.EnumMap;

import core.PlaceholderKey;

/** The texts the app replaced, by key; resolve gives the replacement or the default text. */
public final class PlaceholderResolver {
    private static final EnumMap<PlaceholderKey, String> CUSTOM = new EnumMap<>(PlaceholderKey.class);

    private PlaceholderResolver() {
    }

    public static synchronized void set(PlaceholderKey key, String text) {
        CUSTOM.put(key, text);
    }

    public static synchronized String resolve(PlaceholderKey key, String defaultText) {
        String custom = CUSTOM.get(key);
        return custom != null ? custom : defaultText;
    }
}
