package server;

import java.util.ArrayList;
import java.util.List;

/**
 * Test data for the store stand-in (StoresHandlers): a chain of extra stores in Wisconsin (beyond
 * the map list's 100 km of Springfield, IL), and a reset of the user's favourites and default store.
 */
public final class StoresFixture {
    private static final List<StoresHandlers.StoreRecord> added = new ArrayList<>();

    private StoresFixture() {
    }

    public static void addStores(int n) {
        for (int i = 0; i < n; i++) {
            StoresHandlers.StoreRecord s = new StoresHandlers.StoreRecord(201 + i, "Torlarel Madison " + (i + 1),
                    (100 + i) + " State St", "Madison", "WI", "53703", "(608) 555-0" + (200 + i),
                    43.0700 + i * 0.001, -89.4000, "3.29", null);
            added.add(s);
            StoresHandlers.STORES.add(s);
        }
    }

    /** The user's default store as the server holds it (0: none). */
    public static int defaultStore() {
        return StoresHandlers.defaultStore;
    }

    /** Makes that store one of the user's favourites on the server. */
    public static void favorite(int id) {
        StoresHandlers.favorites.add(id);
    }

    /** While true every store endpoint answers 500. */
    public static void down(boolean down) {
        StoresHandlers.down = down;
    }

    /** Removes the added stores and forgets the user's favourites and default store. */
    public static void reset() {
        StoresHandlers.STORES.removeAll(added);
        added.clear();
        StoresHandlers.favorites.clear();
        StoresHandlers.defaultStore = 0;
        StoresHandlers.down = false;
    }
}
