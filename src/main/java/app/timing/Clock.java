package app.timing;

/** The clock the app flows' report scheduler (app.reporting.ReportScheduler) is given. */
public interface Clock {
}
