package app.telemetry;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The console log entries recorded for each report, by report id. */
public final class ReportHelper implements java.io.Serializable {
    private static final Map<String, LinkedList> consoleLogs = new ConcurrentHashMap<>();

    private ReportHelper() {
        this.kind = 0;
    }

    /**
     * Also a small value holder of the announcement items' config (app.survey2.Question
     * downloadLinks): kind 2 = the config, whose value is the kind 3 download links holder, whose
     * value is the Android store link.
     */
    public final int kind;
    public Object value;

    public ReportHelper(int kind) {
        this.kind = kind;
    }

    public static void addConsoleLog(String reportId, Object entry) {
        consoleLogs.computeIfAbsent(reportId, id -> new LinkedList()).add(entry);
    }

    /** The entries recorded for the report, or null when there are none. */
    public static LinkedList getConsoleLogs(String reportId) {
        return reportId == null ? null : consoleLogs.get(reportId);
    }

    /** The report's console log entries as a JSON array text (its breadcrumbs); "[]" when there are none. */
    public static String buildHeader(String reportId) {
        LinkedList entries = getConsoleLogs(reportId);
        org.json.JSONArray array = new org.json.JSONArray();
        if (entries != null) {
            for (Object entry : entries) {
                array.put(String.valueOf(entry));
            }
        }
        return array.toString();
    }
}
