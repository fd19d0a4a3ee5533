package p1;

import java.util.LinkedHashMap;

/**
 * Project class (Compose's semantics configuration): a the properties set, b
 * whether it merges its descendants, c whether it clears them.
 */
public class SemanticsConfiguration {
    public final LinkedHashMap a = new LinkedHashMap();
    public boolean b;
    public boolean c;
}
