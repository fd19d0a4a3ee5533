package k3;

/**
 * One track's sample output of an extractor (shrunk name).
 */
public interface ProfileResult {
    /** Takes sample bytes; returns how many were consumed. */
    int sampleData(byte[] data, int offset, int length);
}
