/*
 * Carries an error code and a throwable that may be null; the common collector counts the code and
 * may report the throwable.
 */
package analytics;

/**
 * Represents an error in analytics.
 */
public final class ErrorEvent extends AnalyticsEvent {

    public final String errorCode;
    public final Throwable throwable;

    public ErrorEvent(String errorCode, Throwable throwable) {
        this.errorCode = errorCode;
        this.throwable = throwable;
    }

}
