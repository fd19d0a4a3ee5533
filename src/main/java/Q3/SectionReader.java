package Q3;

/**
 * Collects a PID's packets into whole sections and passes each to its section reader.
 */
public final class SectionReader {
    public final D_2 reader;

    public SectionReader(D_2 reader) {
        this.reader = reader;
    }
}
