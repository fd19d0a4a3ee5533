package P5;

/** Global client metrics: the storage metrics. */
public final class GlobalMetrics {
    public final StorageMetrics a;

    public GlobalMetrics(StorageMetrics storageMetrics) {
        this.a = storageMetrics;
    }
}
