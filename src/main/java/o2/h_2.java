package o2;

import java.util.List;

/** The scope of an app.util.TextClamp.forEachSuspend update (shrunk name): its items and the clean-up actions it collects. */
public final class h_2 {
    public final List<?> items;
    public final List<?> cleanups;
    public final Object parent;

    public h_2(List<?> items, List<?> cleanups, Object parent) {
        this.items = items;
        this.cleanups = cleanups;
        this.parent = parent;
    }
}
