package userattrs;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/** The user attributes read from their preferences, key to value text. */
public final class UserAttributesHolder {
    public HashMap attributes;

    public UserAttributesHolder(HashMap attributes) {
        this.attributes = attributes;
    }

    /** Every entry of the store as text; no store gives an empty map. */
    public static UserAttributesHolder from(SharedPreferences store) {
        HashMap attributes = new HashMap();
        if (store != null) {
            for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    attributes.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return new UserAttributesHolder(attributes);
    }
}
