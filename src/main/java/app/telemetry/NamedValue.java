package app.telemetry;

/**
 * One named value of a report's state (a state item sent with the report).
 */
public final class NamedValue {
    public String name;
    public Object value;

    public NamedValue() {
    }

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
