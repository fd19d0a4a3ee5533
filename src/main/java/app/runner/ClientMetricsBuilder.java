package app.runner;

import java.util.ArrayList;

/** Builder of the client metrics (window c, per-source metrics d, global metrics e, namespace b). */
public final class ClientMetricsBuilder {
    public String b;
    public Object c;
    public final Object d = new ArrayList();
    public Object e;

    public ClientMetricsBuilder() {
    }
}
