package ui.layout;

import android.database.sqlite.SQLiteDatabase;

import db.migration.SqliteMigration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kinds 10-23 supply the step before a SqliteMigration step (the owner): kinds 11-17 and 20-23
 * give SqliteMigration kind (kind - 11), kind 10 gives kind 15 (version 9, before version 10),
 * and kind 19 (before version 3, the first step) gives none. Kind 8 gives the fatal hang
 * detector's handler on the looper given; kind 9 is that detector's check, run on the main thread.
 */
public final class CompletionCallback extends Lambda implements Function0, app.completion.CompletionCallback {
    public final int kind;
    public final Object owner;

    public CompletionCallback(int kind, Object owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (kind == 8) {
            return new android.os.Handler((android.os.Looper) owner);
        }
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

    /** Kind 9: the main thread ran the detector's post, so it was not blocked; its count starts again. */
    @Override
    public final void onComplete() {
        ((java.util.concurrent.atomic.AtomicLong) ((lorsarix.LorsaRixDetector) owner).counter.getValue()).set(0L);
    }
}
