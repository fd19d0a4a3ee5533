package com.google.android.material.datepicker;

/**
 * Project class (shrunk name of a merged SDK class, not Material's date picker): app.telemetry
 * EventStream's kind-4 constructor takes one; the owners of its other roles (the bug repository
 * of app.bugs.FrustratingBugs / app.util.SdkHelpers) add their members here.
 */
public class c_2 implements caching.CacheHandle {
    /** Which role this instance plays (12: app.util.SdkHelpers' shared cache); 0 otherwise. */
    public final int kind;

    public c_2() {
        this(0);
    }

    public c_2(int kind) {
        this.kind = kind;
    }

    /**
     * The bug repository's query: the bugs of bugs_table whose row matches the selection (its
     * arguments bound as SqlQueryArgs), each with its id, server token and type.
     */
    public static java.util.List q(android.content.Context context, String selection, java.util.List params) {
        java.util.ArrayList bugs = new java.util.ArrayList();
        app.db.manager.DatabaseManager.init(context);
        app.db.manager.DatabaseSession session = app.db.manager.DatabaseManager.getInstance().openDatabase();
        try (android.database.Cursor cursor = session.query("bugs_table",
                new String[]{"id", "temporary_server_token", "type"}, selection, app.data.SqlQueryArg.toStrings(params), null)) {
            while (cursor.moveToNext()) {
                model.Bug bug = new model.Bug();
                bug.id = cursor.getString(0);
                bug.temporaryServerToken = cursor.getString(1);
                bug.type = cursor.getString(2);
                bugs.add(bug);
            }
        } finally {
            session.close();
        }
        return bugs;
    }
}
