package D8;

/** A library name and version, as announced in the user agent (shrunk name). */
public abstract class a_2 {
    public abstract String a();

    public abstract String b();
}
