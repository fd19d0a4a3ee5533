package app.reports;

import app.dispatch2.PendingRequest;

/** Makes the pending request of the app flows' report scheduler (app.reporting.ReportScheduler). */
public class ReportFactory {
    public Object create() {
        return new PendingRequest();
    }
}
