package i1;

import java.util.Comparator;
import java.util.TreeSet;

/**
 * The ordered node set of a depth-sorted set (Compose UI's internal SortedSet):
 * a TreeSet ordered by the given comparator (app.handler.MultiTypeHandler kind 15).
 */
public final class DepthSortedTreeSet extends TreeSet {
    public DepthSortedTreeSet(Comparator comparator) {
        super(comparator);
    }
}
