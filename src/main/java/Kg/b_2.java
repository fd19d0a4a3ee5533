package Kg;

import java.util.concurrent.Callable;

import K2.NonFatalRecord;
import app.components.SdkCore;
import app.db.manager.DatabaseManager;
import app.db.manager.DatabaseSession;

/**
 * A background SDK database task by kind (shrunk name). Kind 10 stores a non-fatal (K2.NonFatalRecord) in
 * the non_fatal table, replacing a conflicting row, and gives its row id (-1 when it could not).
 */
public final class b_2 implements Callable<Long> {
    public final int kind;
    public final Object value;

    public b_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Long call() {
        switch (kind) {
            case 10:
            default: {
                DatabaseManager manager = SdkCore.getDatabaseManager();
                DatabaseSession database = manager == null ? null : manager.getDatabase();
                if (database == null) {
                    return -1L;
                }
                try {
                    return database.insertWithOnConflict("non_fatal", ((NonFatalRecord) value).w(), 5);
                } catch (Exception e) {
                    SdkCore.getLogger().logError("DB insertion with on conflict replace failed due to: " + e.getMessage());
                    return -1L;
                }
            }
        }
    }
}
