package app.diagnostics2;

/** One measurement setting: its name and default value (the same for every app). */
public class FlagDefinition {
    public final String name;
    public final Object defaultValue;

    public FlagDefinition(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    /** The value for the app (appId null: any app). */
    public Object get(String appId) {
        return this.defaultValue;
    }
}
