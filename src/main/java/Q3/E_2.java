package Q3;

/**
 * Collects a PID's packets into whole sections and passes each to its section reader (shrunk
 * name).
 */
public final class E_2 {
    public final D_2 reader;

    public E_2(D_2 reader) {
        this.reader = reader;
    }
}
