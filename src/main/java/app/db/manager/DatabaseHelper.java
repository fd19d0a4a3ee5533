package app.db.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import db.migration.SqliteMigration;

/**
 * The SDK's SQLite database. A new database is created at the current version; an older one is
 * brought up by db/migration/SqliteMigration's steps, newest step first in the chain.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "instabug.db";
    public static final int DATABASE_VERSION = 18;

    // SqliteMigration kinds whose statements create tables at their current shape, in version
    // order: 3 bugs, 4 fatal hangs, 6 terminations, 7 fatal hangs, sessions and experiments,
    // 5 non-fatals, 8 ANRs, 9 NDK crashes, 12 session replay metadata, 15 feature flags.
    private static final int[] CREATE_STEPS = {9, 10, 11, 12, 13, 14, 15, 2, 5};

    // The kind of the newest step (version 18).
    private static final int LATEST_STEP = 8;

    public DatabaseHelper(Context context) {
        this(context, DATABASE_NAME);
    }

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, DATABASE_VERSION);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Step 5 rebuilds non_fatal after emptying non_fatal_occurrence, which no step creates
        // (diagnostics4.NonFatalsClearer empties both): a non-fatal's occurrences, by its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS non_fatal_occurrence (id INTEGER PRIMARY KEY AUTOINCREMENT, non_fatal_id INTEGER)");
        for (int kind : CREATE_STEPS) {
            new SqliteMigration(db, kind).apply();
        }
        createCrashesTable(db);
        db.execSQL(runnables.SurveyStore.CREATE_TABLE);
        createFlowTables(db);
        // The SDK event counts (i.o_2 writes them, app.zennonor.ZennoNorProvider reads them).
        db.execSQL("CREATE TABLE IF NOT EXISTS sdk_events (key TEXT PRIMARY KEY, count INTEGER)");
        db.execSQL(app.logs.EventOccurrenceStore.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        new SqliteMigration(db, LATEST_STEP).migrateTo(oldVersion);
        // No SqliteMigration step creates the crashes table (the crash code keeps its own schema
        // hook, crash.early.EarlyCrashHelper's migrate, which adds the fingerprint column to an
        // existing table): an upgraded database gets it here as a new one does, and an older
        // crashes table gets the fingerprint column from that hook.
        createCrashesTable(db);
        db.execSQL(runnables.SurveyStore.CREATE_TABLE);
        db.execSQL("CREATE TABLE IF NOT EXISTS sdk_events (key TEXT PRIMARY KEY, count INTEGER)");
        db.execSQL(app.logs.EventOccurrenceStore.CREATE_TABLE);
        new crash.early.EarlyCrashHelper(0).migrate(db);
        createFlowTables(db);
    }

    // No step creates the APM app flows (velretia.FlowDatabaseAccess): the flows with the columns
    // app.telemetry2.TelemetryMapper kind 3 writes, the end the flow tracker sets and the
    // reader (SessionMapper2 kind 23) reads, and their attributes (kind 2).
    private static void createFlowTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_flow (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                + " start_time_stamp_mu INTEGER, start_time_mu INTEGER, end_time_mu INTEGER, end_reason INTEGER,"
                + " is_background INTEGER, is_ended INTEGER DEFAULT 0, app_launch_id TEXT, apm_session_id TEXT,"
                + " first_core_session_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS apm_flow_attributes (id INTEGER PRIMARY KEY AUTOINCREMENT, flow_id INTEGER, key TEXT, value TEXT)");
    }

    // No step creates the crashes table: it has the columns its readers and writers use
    // (app.crashdb.CrashTokenStore, app.crashsync.CrashCleaner, crash.UncaughtCrashHandler,
    // the upload callbacks), with the threads_details and fingerprint columns of the later steps.
    private static void createCrashesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS crashes_table (id TEXT PRIMARY KEY, temporary_server_token TEXT,"
                + " crash_message TEXT, crash_state TEXT, state TEXT, handled INTEGER DEFAULT 0,"
                + " threads_details TEXT, fingerprint TEXT DEFAULT NULL)");
    }
}
