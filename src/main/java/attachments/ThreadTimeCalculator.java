package attachments;

import app.data.SqlQueryArg;
import app.db.manager.DatabaseProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * As used by its callers (app.util4.MiscUtils crash cleanup): the stored attachment records of the
 * SDK's reports (table attachments: _id, name, report_id ...), deleted by row id or by name within
 * one report.
 */
public final class ThreadTimeCalculator {
    public static final String TABLE = "attachments";

    private ThreadTimeCalculator() {
    }

    /** Deletes the attachment record with the given row id; returns the number of rows deleted. */
    public static int deleteById(long id) {
        List args = new ArrayList();
        args.add(new SqlQueryArg(String.valueOf(id), true));
        return DatabaseProvider.getInstance().delete(TABLE, "_id = ?", args);
    }

    /** Deletes the record of the attachment named {@code name} of report {@code reportId}. */
    public static int deleteByName(String name, String reportId) {
        List args = new ArrayList();
        args.add(new SqlQueryArg(name, true));
        args.add(new SqlQueryArg(reportId, true));
        return DatabaseProvider.getInstance().delete(TABLE, "name = ? AND report_id = ?", args);
    }
}
