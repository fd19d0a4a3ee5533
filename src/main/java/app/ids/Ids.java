package app.ids;

import java.util.UUID;

/**
 * Fixed ids.
 */
public final class Ids {
    /** The all-zero id, for records that have no id of their own. */
    public static final UUID DEFAULT_ID = new UUID(0L, 0L);

    private Ids() {
    }
}
