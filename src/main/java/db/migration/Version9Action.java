package db.migration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 is the version 9 step body, any other kind supplies the step before it (version 8,
 * SqliteMigration kind 14). The version 9 statement creates ndk_crashes_table in the shape the
 * crash code's own schema hook uses (crash/early EarlyCrashHelper, type 5).
 */
public final class Version9Action extends Lambda implements Function0 {
    public final int kind;
    public final SqliteMigration migration;

    public Version9Action(SqliteMigration sqliteMigration, int kind) {
        super(0);
        this.kind = kind;
        this.migration = sqliteMigration;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                migration.db.execSQL("CREATE TABLE IF NOT EXISTS ndk_crashes_table ( session_id TEXT PRIMARY KEY,crash_stack_trace TEXT,temp_server_token TEXT,sync_state INTEGER default 0,state_file TEXT,uuid TEXT DEFAULT NULL)");
                return Unit.INSTANCE;
            default:
                return new SqliteMigration(migration.db, 14);
        }
    }
}
