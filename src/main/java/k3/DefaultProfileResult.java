package k3;

/**
 * A track output that consumes and discards every sample (shrunk name).
 */
public final class DefaultProfileResult implements ProfileResult {
    @Override
    public int sampleData(byte[] data, int offset, int length) {
        return length;
    }
}
