package app.util;

import app.telemetry.Report;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares a terminated session's report for migration and writes its state out as a JSON file.
 * Every method accepts a null report and then does nothing.
 */
public final class SessionStateExport {
    private SessionStateExport() {
    }

    /** Makes sure the parts the export reads are present. */
    public static void prepare(Report report) {
        if (report == null) {
            return;
        }
        if (report.eventLog == null) {
            report.eventLog = new Report.EventLog();
        }
        if (report.consoleLogs == null) {
            report.consoleLogs = new ArrayList<>();
        }
    }

    /** Keeps only the newest maxEntries console log entries. */
    public static void trim(Report report, int maxEntries) {
        if (report == null || report.consoleLogs == null) {
            return;
        }
        List<Object> logs = report.consoleLogs;
        if (logs.size() > maxEntries) {
            report.consoleLogs = new ArrayList<>(logs.subList(logs.size() - maxEntries, logs.size()));
        }
    }

    /** Writes the report state (trimmed to maxEntries) to a new file in exportDir and returns it. */
    public static File export(Report report, File exportDir, int maxEntries) throws IOException {
        if (report == null || exportDir == null) {
            return null;
        }
        trim(report, maxEntries);
        if (!exportDir.exists()) {
            exportDir.mkdirs();
        }
        String name = (report.reportId != null ? report.reportId : String.valueOf(report.timestamp)) + "-state.json";
        File file = new File(exportDir, name);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(report.getState());
        }
        return file;
    }
}
