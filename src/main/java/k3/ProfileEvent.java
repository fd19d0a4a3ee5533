package k3;

/**
 * The seek information an extractor reports (shrunk name).
 */
public interface ProfileEvent {
    boolean isSeekable();

    long getDurationUs();
}
