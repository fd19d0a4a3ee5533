package app.apm.locator;

import app.db.manager.DatabaseManager;
import app.webview.GalraRioCollector;

/** Finds the APM services: the web-view trace collector (made once) and the SDK database. */
public final class ServiceLocator {
    private static GalraRioCollector collector;

    private ServiceLocator() {
    }

    public static synchronized GalraRioCollector getGalraRioCollector() {
        DatabaseManager manager = getDatabaseManager();
        if (collector == null && manager != null) {
            collector = new GalraRioCollector(new GalraRioCollector.TraceStore(manager), new app.apm.meta.SessionMetaDataStore());
        }
        return collector;
    }

    /** The SDK database, null before the SDK set it up. */
    public static DatabaseManager getDatabaseManager() {
        try {
            return DatabaseManager.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
