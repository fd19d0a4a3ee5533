package app.report;

/** A report listener (DropdownClickListener) that knows the source (screen) its reports come from. */
public abstract class ReportSink implements DropdownClickListener {
    public String source;

    /** Reports one event: its time, name, screen and detail. */
    public void report(long timestamp, String eventName, String screenName, String detail) {
        invoke(timestamp, eventName, screenName, detail);
    }
}
