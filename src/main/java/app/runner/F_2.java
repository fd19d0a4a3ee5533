package app.runner;

import java.util.ArrayList;

/** Builder of the client metrics (window c, per-source metrics d, global metrics e, namespace b). */
public final class F_2 {
    public String b;
    public Object c;
    public final Object d = new ArrayList();
    public Object e;

    public F_2() {
    }
}
