package app.store2;

import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * As used by its caller (diagnostics4.NonFatalsClearer): the SDK database's non-fatal tables,
 * non_fatal_occurrence (occurrence) and non_fatal (nonFatal), each with the database session it
 * is written through (the SDK's shared session; null while the SDK database can't be opened).
 */
public final class DbManager {
    public final Table occurrence;
    public final Table nonFatal;

    public DbManager() {
        DatabaseSession session;
        try {
            session = DatabaseManager.getInstance().openDatabase();
        } catch (IllegalStateException notInitialized) {
            session = null;
        }
        this.occurrence = new Table("non_fatal_occurrence", session);
        this.nonFatal = new Table("non_fatal", session);
    }

    /** One table and the session it is written through. */
    public static final class Table {
        public final String name;
        public final DatabaseSession database;

        public Table(String name, DatabaseSession database) {
            this.name = name;
            this.database = database;
        }
    }
}
