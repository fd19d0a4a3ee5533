package extractor;

/** Receives the samples of one track an extractor reads. */
public interface TrackOutput {
}
