package db.migration;

import kotlin.jvm.internal.Lambda;

import Bj.a_2;

import android.content.ContentValues;

import kotlin.Unit;

/**
 * Kind 0 is the version 18 step body, and any other kind supplies the step before it.
 */
public final class ReplayStatusAction extends Lambda implements a_2 {
    public final int kind;
    public final SqliteMigration migration;
    
    public ReplayStatusAction(SqliteMigration sqliteMigration, int kind) {
        this.kind = kind;
        this.migration = sqliteMigration;
        super(0);
    }
    
    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                SqliteMigration sqliteMigration = migration;
                // The column is added before the status update, and both run inside runAction, so
                // either failure is logged as version 18. Existing sessions get sr_evaluated 1.
                sqliteMigration.db.execSQL("ALTER TABLE session_table ADD COLUMN sr_evaluated   INTEGER  DEFAULT 1");
                ContentValues values = new ContentValues();
                values.put("status", "READY_FOR_SYNC");
                String[] args = {"OFFLINE"};
                // Every OFFLINE replay metadata row becomes READY_FOR_SYNC.
                // session_replay_metadata comes from version 12.
                sqliteMigration.db.update("session_replay_metadata", (ContentValues)values, "status = ?", args);
                return Unit.INSTANCE;
            default:
                // Kind 7 is version 17, the step before 18.
                return new SqliteMigration(migration.db, 7);
        }
    }
}
