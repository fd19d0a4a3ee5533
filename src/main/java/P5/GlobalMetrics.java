package P5;

/** Global client metrics: the storage metrics. */
public final class GlobalMetrics {
    public final f_2 a;

    public GlobalMetrics(f_2 storageMetrics) {
        this.a = storageMetrics;
    }
}
