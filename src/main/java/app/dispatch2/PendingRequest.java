package app.dispatch2;

/**
 * The request the app flows' report scheduler keeps in its pending set while its report key is
 * active (made by its app.reports.ReportFactory).
 */
public final class PendingRequest {
}
