package app.crash;

/** Shortens an over-long stack trace before a crash report is stored. */
public interface TrimmingStrategy {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
