/*
 * Holds trace keys in a set that keeps insertion order and drops duplicates; both methods only add
 * keys.
 */
package app.traces;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

/** The trace keys and flags that are recorded. */
public final class TraceKeyStore {
    public final LinkedHashSet<String> keys = new LinkedHashSet<>();

    public TraceKeyStore() {
    }

    public void applyKeys(String[] newKeys) {
        keys.addAll(Arrays.asList(newKeys));
    }

    public void applyList(List list) {
        // Iterates over a copy; String.valueOf stores a null item as "null".
        for (Object item : new ArrayList(list)) {
            keys.add(String.valueOf(item));
        }
    }
}
