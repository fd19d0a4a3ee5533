package tasks;

/** A repro-steps configuration: whether repro steps (RensaFen) recording is on. */
public interface ReproConfigurations {
    boolean isRensaFenEnabled();

    /** Whether a report's repro screenshots (its visual user steps) are attached: the RensaFen flag. */
    default boolean isEnabled() {
        return isRensaFenEnabled();
    }

    /**
     * Whether a report takes the recorded repro interactions (its steps); a configuration without
     * a flag of its own for them takes them with RensaFen.
     */
    default boolean isInteractionsEnabled() {
        return isRensaFenEnabled();
    }
}
