package P5;

/** Global client metrics (shrunk name): the storage metrics. */
public final class b_2 {
    public final f_2 a;

    public b_2(f_2 storageMetrics) {
        this.a = storageMetrics;
    }
}
