package app.cache;

import java.util.ArrayList;

import capture.modes.CaptureMode;

/**
 * The bug report's extra fields settings (shrunk name): the extra fields an app adds to the report
 * form and whether they show (none and DISABLED unless set).
 */
public final class LruPolicy {
    private static LruPolicy instance;

    public final ArrayList extraReportFields = new ArrayList();
    public CaptureMode state = CaptureMode.DISABLED;

    public static synchronized LruPolicy getInstance() {
        if (instance == null) {
            instance = new LruPolicy();
        }
        return instance;
    }

    public ArrayList getExtraReportFields() {
        return extraReportFields;
    }

    public CaptureMode getState() {
        return state;
    }
}
