package i1;

import java.util.Comparator;

/**
 * Comparators by kind. Kind 1: Compose UI's depth comparator for layout nodes
 * (C_2): shallower nodes first, nodes of one depth by identity hash, so distinct nodes never
 * compare equal.
 */
public final class LayoutNodeDepthComparator implements Comparator {
    public final int kind;

    public LayoutNodeDepthComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        C_2 first = (C_2) a;
        C_2 second = (C_2) b;
        int byDepth = Integer.compare(first.getDepth(), second.getDepth());
        if (byDepth != 0) {
            return byDepth;
        }
        return Integer.compare(System.identityHashCode(first), System.identityHashCode(second));
    }
}
