package app.events;

/**
 * A session event that carries data to record with the current session (the rating dialog's
 * timings, RatingDialogData); dispatched through app.session2.SessionEventHandler.
 */
public final class ReportAction {
    public final Object data;

    public ReportAction(Object data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ReportAction(data=" + data + ")";
    }

    /** Stop reporting and delete the reports waiting to be sent (bug reporting was disabled). */
    public static final ReportAction STOP_DELETE = new ReportAction("STOP_DELETE");
}
