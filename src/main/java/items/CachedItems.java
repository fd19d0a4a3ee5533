package items;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's in-memory experiments list, shared by every instance (app.instances.InstanceCache
 * registers one). getItems hands out a copy, so callers may change it freely.
 */
public final class CachedItems {
    private static final ArrayList<String> items = new ArrayList<>();

    public static synchronized ArrayList getItems() {
        return new ArrayList<>(items);
    }

    /** Adds the experiments not yet listed, keeping their order. */
    public static synchronized void addItems(List<String> experiments) {
        for (String experiment : experiments) {
            if (experiment != null && !items.contains(experiment)) {
                items.add(experiment);
            }
        }
    }

    public static synchronized void clearItems() {
        items.clear();
    }
}
