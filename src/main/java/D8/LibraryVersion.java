package D8;

/** A library name and version, as announced in the user agent. */
public abstract class LibraryVersion {
    public abstract String a();

    public abstract String b();
}
