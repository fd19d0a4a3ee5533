package buffers;

/**
 * As used by its caller (anr.TraceFeatureFactory.getFloatBuffer): the one scratch float array
 * the callers share, made on first use.
 */
public final class SharedFloatBuffer {
    public static float[] buffer;

    private SharedFloatBuffer() {
    }
}
