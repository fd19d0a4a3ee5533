package K9;

/**
 * The ANR report whose log upload failed (shrunk name): its id and the error.
 */
public final class a_2 {
    public final String id;
    public final Throwable error;

    public a_2(String id, Throwable error) {
        this.id = id;
        this.error = error;
    }
}
