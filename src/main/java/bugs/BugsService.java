/*
 * Lazily builds one shared BugsService holding a new NetworkManager on the first getInstance call;
 * synchronization stops concurrent first calls from creating two instances.
 */
package bugs;

import com.instabug.library.networkv2.NetworkManager;

/** Sends bug reports to the SDK server. */
public final class BugsService {
    private static BugsService instance;
    public final Object networkManager;

    private BugsService(Object networkManager) {
        this.networkManager = networkManager;
    }

    public static synchronized BugsService getInstance() {
        if (instance == null) {
            instance = new BugsService(new NetworkManager());
        }
        return instance;
    }
}
