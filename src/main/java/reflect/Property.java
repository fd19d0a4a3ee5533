package reflect;

/** A named settings property (what a delegate is asked for). */
public final class Property {
    public final String name;

    public Property(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
