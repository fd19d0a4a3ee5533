package records;

/** A recorded entry: its name, value and kind. */
public final class Entry {
    public final String name;
    public final Long value;
    public final Kind kind;

    public Entry(String name, Long value, Kind kind) {
        this.name = name;
        this.value = value;
        this.kind = kind;
    }
}
