package app.telemetry;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the app added to a report before it is sent: log lines, console log entries (consoleLogs
 * and consoleLog are the same list), files to attach (Uri to file name) and user attributes.
 * A new one is empty.
 */
public final class ReportData {
    public final ArrayList logs = new ArrayList();
    public final ArrayList consoleLogs = new ArrayList();
    public final ArrayList consoleLog = consoleLogs;
    public final HashMap fileAttachments = new HashMap();
    public final HashMap userAttributes = new HashMap();
}
