package Q3;

/**
 * Collects a PID's packets into whole sections and passes each to its section reader.
 */
public final class SectionReader {
    public final SectionPayloadReader reader;

    public SectionReader(SectionPayloadReader reader) {
        this.reader = reader;
    }
}
