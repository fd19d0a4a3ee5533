package app.dispatch2;

/**
 * The report key of the app flows' report scheduler (app.reporting.ReportScheduler): the object
 * it is registered under in app.components.SdkCore.reportKeys while the feature is on.
 */
public class ConditionalPropertyParcel {
}
