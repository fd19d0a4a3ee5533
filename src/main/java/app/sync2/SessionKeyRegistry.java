/*
 * Offers one shared instance and a fixed set of three reserved key strings.
 */
package app.sync2;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SessionKeyRegistry implements AudioKey {
    public static final SessionKeyRegistry INSTANCE = new SessionKeyRegistry();
    public static final Set reservedKeys = SetsKt.setOf(new String[]{"id", "pid", "rp"});
}
