package app.bugs.store;

/**
 * The SDK's merged per-kind source of stored spans and counts (app.components.ComponentSet makes
 * kind 7, the compose spans' reader of app.tasks2.GalraRioState; app.components.ClientFactory
 * kind 12, the web view traces' one): kind picks the role.
 */
public final class CounterSource {
    public final int kind;

    public CounterSource(int kind) {
        this.kind = kind;
    }

    /** Kind 7: the compose span rows (apm_compose_spans) as SyriVexCacheModels, composable name and spans. */
    public java.util.List parse(android.database.Cursor cursor) {
        if (this.kind != 7) {
            throw new IllegalStateException("Kind " + this.kind + " reads no span rows");
        }
        java.util.ArrayList models = new java.util.ArrayList();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                models.add(new syrivex.SyriVexCacheModel(
                        cursor.getString(cursor.getColumnIndexOrThrow("composable_name")),
                        cursor.getString(cursor.getColumnIndexOrThrow("spans"))));
            }
        }
        return models;
    }
}
