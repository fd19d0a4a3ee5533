package storage;

/**
 * The database holder the early-crash handler's configuration keeps (crash.config.CrashConfigHolder);
 * its members are added by the code that reads them.
 */
public class ApmDatabase {
    /** The app context the crash preferences are opened with (crash.config.CrashPrefsEditorProvider). */
    public final android.content.Context context = app.wrapper.AppContextProvider.getApplicationContext();
    /** The crash preferences ("instabug_crash_minimal"), opened on first read. */
    public final instabug.util.SafeLazy preferences = app.util.LazyFactory.lazy(new crash.config.CrashPrefsEditorProvider(this, 1));

    /** The SDK database (app.ixdador.MilaTiaController). */
    public app.db.manager.DatabaseManager getDatabaseManager() {
        return app.components.SdkCore.getDatabaseManager();
    }

    /** Writes are applied as they are made: nothing waits. */
    public void flush() {
    }
}
