package P5;

import java.util.List;

/** Client metrics: time window, per-source drops, global metrics, app namespace. */
public final class ClientMetrics {
    public final TimeWindow a;
    public final List b;
    public final GlobalMetrics c;
    public final String d;

    public ClientMetrics(TimeWindow window, List logSourceMetrics, GlobalMetrics globalMetrics, String appNamespace) {
        this.a = window;
        this.b = logSourceMetrics;
        this.c = globalMetrics;
        this.d = appNamespace;
    }
}
