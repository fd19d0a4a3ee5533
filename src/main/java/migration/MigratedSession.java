package migration;

import app.telemetry.Report;
import java.io.File;

/**
 * One app-termination session moved out of its marker folder: its id (the session folder's
 * name), start time, report and the file its state was exported to (null when it has no report).
 */
public final class MigratedSession {
    public final String id;
    public final long startTime;
    public final Report report;
    public final File stateFile;
    public final String appToken;

    public MigratedSession(String id, long startTime, Report report, File stateFile, String appToken) {
        this.id = id;
        this.startTime = startTime;
        this.report = report;
        this.stateFile = stateFile;
        this.appToken = appToken;
    }

    @Override
    public String toString() {
        return "MigratedSession(id=" + id + ", startTime=" + startTime + ", stateFile=" + stateFile + ")";
    }
}
