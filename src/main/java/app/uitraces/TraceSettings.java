package app.uitraces;

/** Whether a UI traces feature is on. */
public interface TraceSettings {
    boolean isEnabled();
}
