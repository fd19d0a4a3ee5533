package app.checks;

/** Holds one value that is set later (the scanned code). */
public final class ValueHolder {
    public volatile Object value;

    public ValueHolder() {
    }
}
