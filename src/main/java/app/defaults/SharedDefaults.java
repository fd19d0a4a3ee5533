package app.defaults;

/**
 * The shared default settings object (one for the process).
 */
public final class SharedDefaults {
    public static final SharedDefaults instance = new SharedDefaults();

    private SharedDefaults() {
    }
}
