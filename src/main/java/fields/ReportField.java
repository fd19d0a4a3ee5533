package fields;

/**
 * One field of a report as a text line (app.clips.ui2.BugFieldFormatter): its label and its value
 * (JSON text or plain).
 */
public class ReportField {
    public String label;
    public String value;
}
