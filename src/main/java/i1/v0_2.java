package i1;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * The ordered node set of a depth-sorted set (shrunk name of Compose UI's internal SortedSet):
 * a TreeSet ordered by the given comparator (app.handler.MultiTypeHandler kind 15).
 */
public final class v0_2 extends TreeSet {
    public v0_2(Comparator comparator) {
        super(comparator);
    }
}
