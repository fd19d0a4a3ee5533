package app.util;

import app.diagnostics2.TaskDispatcher;
import handles.SwitchHandle;
import storage.BugStore;

/** Where the bug stores are kept: the legacy store, the encrypted one and the migrator between them. */
public final class BugsStoreProvider {
    public static TaskDispatcher migrator;
    public static SwitchHandle legacyStore;
    private static SwitchHandle encrypted;

    private BugsStoreProvider() {
    }

    public static synchronized BugStore encryptedStore() {
        if (encrypted == null) {
            encrypted = new SwitchHandle(14);
        }
        return encrypted;
    }
}
