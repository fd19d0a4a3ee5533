package app.telemetry;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The console log entries recorded for each report, by report id. */
public final class ReportHelper {
    private static final Map<String, LinkedList> consoleLogs = new ConcurrentHashMap<>();

    private ReportHelper() {
    }

    public static void addConsoleLog(String reportId, Object entry) {
        consoleLogs.computeIfAbsent(reportId, id -> new LinkedList()).add(entry);
    }

    /** The entries recorded for the report, or null when there are none. */
    public static LinkedList getConsoleLogs(String reportId) {
        return reportId == null ? null : consoleLogs.get(reportId);
    }
}
