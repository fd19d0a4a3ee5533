package db.migration;

import kotlin.jvm.internal.Intrinsics;

import Kg.C_2;

import android.database.sqlite.SQLiteDatabase;

import ui.layout.CompletionCallback;

import java.util.Arrays;

import app.result.ResultUnwrapper;
import kotlin.Unit;

import app.util.e0_2;
import app.util.ResultHelper;
import app.util.ErrorLogger;

// Each kind is one schema step; getVersion maps the kind to its database version.
public final class SqliteMigration extends DatabaseMigration {
    public final int kind;
    public final SQLiteDatabase db;
    public final C_2 previous$delegate;
    
    /**
     * Kinds differ here only in which previous step they get, and the same database is passed down
     * the whole chain.
     */
    public SqliteMigration(SQLiteDatabase database, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(11, this));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(12, this));
                return;
            case 3:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(13, this));
                return;
            case 4:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(14, this));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(15, this));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(16, this));
                return;
            case 7:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(17, this));
                return;
            case 8:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                // For kind 8 (version 18), the previous step comes from ReplayStatusAction kind 1,
                // which builds kind 7, version 17.
                this.previous$delegate = e0_2.b(new ReplayStatusAction(this, 1));
                return;
            case 9:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(19, this));
                return;
            case 10:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(20, this));
                return;
            case 11:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(21, this));
                return;
            case 12:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(22, this));
                return;
            case 13:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new CompletionCallback(23, this));
                return;
            case 14:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new ConditionalPropertyParcel(this, 1));
                return;
            case 15:
                Intrinsics.checkNotNullParameter(database, "db");
                this.db = database;
                this.previous$delegate = e0_2.b(new Version9Action(this, 1));
                return;
        }
        // Kind 0 and any kind outside 1–15 land here.
        Intrinsics.checkNotNullParameter(database, "db");
        this.db = database;
        this.previous$delegate = e0_2.b(new CompletionCallback(10, this));
    }
    
    /**
     * Runs exactly one schema step. Kinds 1–7 and 9–13 log a failure under their version and
     * rethrow it unchanged.
     */
    @Override
    public final void apply() {
        Object result = null;
        switch (kind) {
            // Kind 0 runs outside the try and log wrapper, so an execSQL failure propagates as
            // thrown. Existing rows get NULL.
            case 0:
                db.execSQL("ALTER TABLE session_table ADD COLUMN rating_dialog_detection  TEXT DEFAULT NULL");
                return;
            case 1: {
                // result becomes Unit.INSTANCE on success, or ResultHelper.createFailure(e) if a statement throws, and m_2.a
                // is then checked for a throwable.
                Object result1 = Unit.INSTANCE;
                try {
                    SQLiteDatabase database = db;
                    // The columns are added in order, and a throw stops the rest. Existing
                    // sessions get session_random_id -1 and NULL locale and screen_size.
                    database.execSQL("Alter Table session_table ADD COLUMN  session_random_id  INTEGER DEFAULT -1 ");
                    database.execSQL("ALTER TABLE session_table ADD COLUMN  locale  TEXT DEFAULT NULL ");
                    database.execSQL("ALTER TABLE session_table ADD COLUMN  screen_size  TEXT DEFAULT NULL ");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    // The logged version is written out per kind and has to match getVersion, here
                    // 11.
                    Object[] args = {11};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 2: {
                Object result1 = Unit.INSTANCE;
                try {
                    // IF NOT EXISTS makes a rerun leave an existing table and its rows unchanged.
                    db.execSQL("CREATE TABLE IF NOT EXISTS session_replay_metadata ( suuid TEXT,start_time INTEGER,partial_id INTEGER,status TEXT )");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {12};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 3: {
                Object result1 = Unit.INSTANCE;
                try {
                    // Sessions already stored read sr_enabled as 1.
                    db.execSQL("ALTER TABLE session_table ADD COLUMN sr_enabled  INTEGER DEFAULT 1");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {13};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 4: {
                Object result1 = Unit.INSTANCE;
                try {
                    db.execSQL("ALTER TABLE bugs_table ADD COLUMN connection_error TEXT DEFAULT NULL");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {14};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 5: {
                Object result1 = Unit.INSTANCE;
                try {
                    // ON CONFLICT IGNORE makes an insert with an existing features_flags_key skip
                    // silently instead of failing.
                    db.execSQL("CREATE TABLE IF NOT EXISTS features_flags ( features_flags_id INTEGER PRIMARY KEY  AUTOINCREMENT ,features_flags_key TEXT NOT NULL,features_flags_value TEXT NULL , UNIQUE (features_flags_key) ON CONFLICT IGNORE);");
                    // Because session_serial is UNIQUE, each session holds at most one flags row.
                    // The cascade removes that row with its session only while SQLite foreign key
                    // enforcement is on.
                    db.execSQL("CREATE TABLE IF NOT EXISTS session_features_flags_table ( id INTEGER PRIMARY KEY  AUTOINCREMENT ,session_serial INTEGER UNIQUE ,features_flags_array TEXT, CONSTRAINT session_serial_foreign_key FOREIGN KEY (session_serial) REFERENCES session_table(session_serial) ON DELETE CASCADE);");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {15};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 6: {
                Object result1 = Unit.INSTANCE;
                try {
                    db.execSQL("ALTER TABLE bugs_table ADD COLUMN actionable_consent TEXT DEFAULT NULL");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {16};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 7: {
                Object result1 = Unit.INSTANCE;
                try {
                    // Existing bugs get initial_frustrating_experience_id 0 and a NULL
                    // backend_frustrating_experience_id.
                    db.execSQL("ALTER TABLE bugs_table ADD COLUMN initial_frustrating_experience_id INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE bugs_table ADD COLUMN backend_frustrating_experience_id TEXT DEFAULT NULL");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {17};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 8:
                // runAction logs a failure under getVersion(), which is 18 for this kind.
                runAction(new ReplayStatusAction(this, 0));
                return;
            case 9: {
                Object result1 = Unit.INSTANCE;
                try {
                    // If bugs_table already exists, this changes nothing, so the columns listed
                    // here appear only on a newly created table.
                    db.execSQL("CREATE TABLE IF NOT EXISTS bugs_table ( id TEXT PRIMARY KEY,temporary_server_token TEXT,type TEXT,message TEXT,state TEXT,bug_state TEXT,view_hierarchy TEXT,categories_list TEXT,connection_error TEXT DEFAULT NULL,actionable_consent TEXT DEFAULT NULL,initial_frustrating_experience_id INTEGER,backend_frustrating_experience_id TEXT DEFAULT NULL )");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    // Kinds 9–15 cover versions 3–9, so the logged number is 3, not the kind.
                    Object[] args = {3};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 10: {
                Object result1 = Unit.INSTANCE;
                try {
                    db.execSQL("CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT,temporary_server_token TEXT,message TEXT,fatal_hang_state TEXT,state TEXT,main_thread_details TEXT,threads_details TEXT,last_activity TEXT,uuid TEXT DEFAULT NULL)");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {4};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 11: {
                Object result1 = Unit.INSTANCE;
                try {
                    // non_fatal_occurrence must already exist, because DELETE on a missing table
                    // throws and fails the step. Its rows are cleared before non_fatal is dropped,
                    // so all stored non-fatals and their occurrences are discarded.
                    db.execSQL("DELETE FROM non_fatal_occurrence");
                    db.execSQL("DROP TABLE IF EXISTS non_fatal");
                    db.execSQL("CREATE TABLE IF NOT EXISTS non_fatal ( id INTEGER PRIMARY KEY AUTOINCREMENT,exception_type TEXT,declaring_class TEXT,file_name TEXT,method_name TEXT,message TEXT,stackTrace TEXT,line_number INTEGER,priority INTEGER DEFAULT 0)");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {5};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 12: {
                Object result1 = Unit.INSTANCE;
                try {
                    db.execSQL("CREATE TABLE IF NOT EXISTS terminations_table ( id INTEGER,temporary_server_token TEXT,termination_state TEXT,state TEXT,uuid TEXT DEFAULT NULL)");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {6};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 13: {
                Object result1 = Unit.INSTANCE;
                try {
                    // Dropping first discards stored fatal hangs, so the table is rebuilt with
                    // exactly the columns below.
                    db.execSQL("DROP TABLE IF EXISTS fatal_hangs_table");
                    db.execSQL("CREATE TABLE IF NOT EXISTS fatal_hangs_table ( id TEXT,temporary_server_token TEXT,message TEXT,fatal_hang_state TEXT,state TEXT,main_thread_details TEXT,threads_details TEXT,last_activity TEXT,uuid TEXT DEFAULT NULL)");
                    // session_table is created only when missing, and an existing one keeps its
                    // columns. A new table defaults sr_enabled to 0, while the version 13 ALTER
                    // gives existing rows 1.
                    db.execSQL("CREATE TABLE IF NOT EXISTS session_table ( session_serial INTEGER PRIMARY KEY AUTOINCREMENT,session_id TEXT,foreground_start_time INTEGER,background_start_time INTEGER,nano_start_time INTEGER,duration INTEGER,user_attributes TEXT,user_events TEXT,user_email TEXT,uuid TEXT,user_name TEXT,os TEXT,app_token TEXT,device TEXT,sdk_version TEXT,app_version TEXT,users_page_enabled INTEGER,v2_session_sent INTEGER,sync_status TEXT,production_usage TEXT,session_random_id INTEGER,locale TEXT,screen_size TEXT,stitching_state TEXT,rating_dialog_detection TEXT,sr_enabled INTEGER DEFAULT  0,sr_evaluated INTEGER DEFAULT  1 )");
                    // UNIQUE session_serial allows at most one experiment row per session.
                    db.execSQL("CREATE TABLE IF NOT EXISTS session_experiment_table ( id INTEGER PRIMARY KEY AUTOINCREMENT,experiment_array TEXT,session_serial INTEGER UNIQUE ,experiments_dropped_count INTEGER, CONSTRAINT session_serial_foreign_key FOREIGN KEY (session_serial) REFERENCES session_table(session_serial) ON DELETE CASCADE )");
                    result = result1;
                } catch (Throwable e) {
                    result = ResultHelper.createFailure(e);
                }
                Throwable e = ResultUnwrapper.exceptionOrNull(result);
                if (e != null) {
                    Object[] args = {7};
                    String s = String.format("Error while migrating to DB version: %d}", Arrays.copyOf(args, args.length));
                    ErrorLogger.error("IBG-Core", s, e);
                    throw rethrow(e);
                }
                return;
            }
            case 14:
                // Versions 8 and 9 keep their statements in separate action classes and run
                // through runAction, logged as 8 and 9.
                runAction(new ConditionalPropertyParcel(this, 0));
                return;
            case 15:
            // Any kind outside 0–14 applies the version 9 step.
            default:
                runAction(new Version9Action(this, 0));
                return;
        }
    }
    
    /**
     * Every kind reads the same delegate, and which step it yields was fixed in the constructor.
     * The value must be a DatabaseMigration, or the cast fails.
     */
    @Override
    public final DatabaseMigration getPrevious() {
        switch (kind) {
            case 0:
                return (DatabaseMigration)previous$delegate.getValue();
            case 1:
                return (DatabaseMigration)previous$delegate.getValue();
            case 2:
                return (DatabaseMigration)previous$delegate.getValue();
            case 3:
                return (DatabaseMigration)previous$delegate.getValue();
            case 4:
                return (DatabaseMigration)previous$delegate.getValue();
            case 5:
                return (DatabaseMigration)previous$delegate.getValue();
            case 6:
                return (DatabaseMigration)previous$delegate.getValue();
            case 7:
                return (DatabaseMigration)previous$delegate.getValue();
            case 8:
                return (DatabaseMigration)previous$delegate.getValue();
            case 9:
                return (DatabaseMigration)previous$delegate.getValue();
            case 10:
                return (DatabaseMigration)previous$delegate.getValue();
            case 11:
                return (DatabaseMigration)previous$delegate.getValue();
            case 12:
                return (DatabaseMigration)previous$delegate.getValue();
            case 13:
                return (DatabaseMigration)previous$delegate.getValue();
            case 14:
                return (DatabaseMigration)previous$delegate.getValue();
            case 15:
            default:
                return (DatabaseMigration)previous$delegate.getValue();
        }
    }
    
    /**
     * Kind order is not version order: kinds 0–8 are versions 10–18 and kinds 9–15 are versions
     * 3–9. migrateTo relies on each previous step having a lower version, so renumbering a kind
     * means checking its predecessor in the constructor.
     */
    @Override
    public final int getVersion() {
        switch (kind) {
            case 0:
                return 10;
            case 1:
                return 11;
            case 2:
                return 12;
            case 3:
                return 13;
            case 4:
                return 14;
            case 5:
                return 15;
            case 6:
                return 16;
            case 7:
                return 17;
            case 8:
                return 18;
            case 9:
                return 3;
            case 10:
                return 4;
            case 11:
                return 5;
            case 12:
                return 6;
            case 13:
                return 7;
            case 14:
                return 8;
            case 15:
            // Unlisted kinds report version 9.
            default:
                return 9;
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
