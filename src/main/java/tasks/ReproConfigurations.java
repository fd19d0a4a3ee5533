package tasks;

/** A repro-steps configuration: whether repro steps (RensaFen) recording is on. */
public interface ReproConfigurations {
    boolean isRensaFenEnabled();
}
