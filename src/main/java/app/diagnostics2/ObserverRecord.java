package app.diagnostics2;

/** One screen the recorder observed: its name, its class and its id. */
public final class ObserverRecord {
    public final String name;
    public final String className;
    public final long id;

    public ObserverRecord(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }
}
