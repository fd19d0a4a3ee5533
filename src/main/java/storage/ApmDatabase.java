package storage;

/**
 * The database holder the early-crash handler's configuration keeps (crash.config.CrashConfigHolder);
 * its members are added by the code that reads them.
 */
public class ApmDatabase {
    /** The SDK database (app.ixdador.MilaTiaController). */
    public app.db.manager.DatabaseManager getDatabaseManager() {
        return app.components.SdkCore.getDatabaseManager();
    }

    /** Writes are applied as they are made: nothing waits. */
    public void flush() {
    }
}
