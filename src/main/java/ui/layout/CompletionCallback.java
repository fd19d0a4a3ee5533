package ui.layout;

import android.database.sqlite.SQLiteDatabase;

import db.migration.SqliteMigration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 10-23 supply the step before a SqliteMigration step (the owner): kinds 11-17 and 20-23
 * give SqliteMigration kind (kind - 11), kind 10 gives kind 15 (version 9, before version 10),
 * and kind 19 (before version 3, the first step) gives none.
 */
public final class CompletionCallback extends Lambda implements Function0 {
    public final int kind;
    public final Object owner;

    public CompletionCallback(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        SQLiteDatabase db = ((SqliteMigration) owner).db;
        switch (kind) {
            case 10:
                return new SqliteMigration(db, 15);
            case 19:
                return null;
            default:
                if ((kind >= 11 && kind <= 17) || (kind >= 20 && kind <= 23)) {
                    return new SqliteMigration(db, kind - 11);
                }
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
