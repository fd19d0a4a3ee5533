package o2;

import java.util.List;

/** The scope of an app.util.TextClamp.forEachSuspend update: its items and the clean-up actions it collects. */
public final class UpdateScope {
    public final List<?> items;
    public final List<?> cleanups;
    public final Object parent;

    public UpdateScope(List<?> items, List<?> cleanups, Object parent) {
        this.items = items;
        this.cleanups = cleanups;
        this.parent = parent;
    }
}
