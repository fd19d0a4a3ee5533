package app.diagnostics2;

/** One screen in the session state: its name, its class and its id. */
public final class StateEntry {
    public final String name;
    public final String className;
    public final long id;

    public StateEntry(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
