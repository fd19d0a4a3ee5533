package db.migration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 is the version 8 step body, any other kind supplies the step before it (version 7,
 * SqliteMigration kind 13). The version 8 statement creates anrs_table in the shape the ANR
 * code's own schema hook uses (app/bugs/store FontRequestConfig, variant 5).
 */
public final class ConditionalPropertyParcel extends Lambda implements Function0 {
    public final int kind;
    public final SqliteMigration migration;

    public ConditionalPropertyParcel(SqliteMigration sqliteMigration, int kind) {
        super(0);
        this.kind = kind;
        this.migration = sqliteMigration;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                migration.db.execSQL("CREATE TABLE IF NOT EXISTS anrs_table ( anr_id TEXT, anr_main_thread_data TEXT, anr_rest_of_threads_data TEXT, anr_upload_state INTEGER, temporary_server_token TEXT, state TEXT, long_message TEXT DEFAULT \"\", anr_version TEXT DEFAULT \"v1\" ,early_anr BOOLEAN DEFAULT 0,uuid TEXT DEFAULT NULL)");
                return Unit.INSTANCE;
            default:
                return new SqliteMigration(migration.db, 13);
        }
    }
}
