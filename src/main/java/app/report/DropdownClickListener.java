package app.report;

/** Takes one reported event (app.report.ReportTask): its time, name, screen and detail. */
public interface DropdownClickListener {
    void invoke(long timestamp, String eventName, String screenName, String detail);
}
