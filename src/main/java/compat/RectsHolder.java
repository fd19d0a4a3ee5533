package compat;

/**
 * Holds where a component's failures are reported (reporter: an app.util.ErrorReporter).
 */
public class RectsHolder {
    public final Object reporter;

    public RectsHolder(Object reporter) {
        this.reporter = reporter;
    }
}
