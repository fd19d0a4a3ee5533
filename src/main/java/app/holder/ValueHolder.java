package app.holder;

/** Holds one value that is set later (app.diagnostics2.DelayedTask2 reads the telemetry settings from one). */
public class ValueHolder {
    public volatile Object value;
}
