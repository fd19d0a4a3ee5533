/*
 * Rebuilds a string queue from SharedPreferences when constructed, keeping the non-empty saved
 * items in their stored order.
 */
package queue;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings kept in SharedPreferences under queueKey, each item followed by itemSeparator. */
public final class PersistedQueue {
    public final Object items = new ArrayDeque<String>();
    public final Object preferences;
    public final Object queueKey;
    public final Object itemSeparator;

    public PersistedQueue(SharedPreferences preferences, String queueKey, String itemSeparator) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.itemSeparator = itemSeparator;
        String saved = preferences.getString(queueKey, "");
        if (!saved.isEmpty()) {
            // Quoting makes the separator match literally rather than as a regex; with ";", the
            // saved "a;b;" splits into a, b and an empty piece, which is skipped.
            for (String item : saved.split(java.util.regex.Pattern.quote(itemSeparator), -1)) {
                if (!item.isEmpty()) {
                    ((ArrayDeque<String>) items).add(item);
                }
            }
        }
    }
}
