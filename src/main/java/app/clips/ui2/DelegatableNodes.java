package app.clips.ui2;

/** Project class: b(stack) pops the last node pushed on a node stack, or null. */
public final class DelegatableNodes {
    private DelegatableNodes() {
    }

    public static J0.n_2 b(z0.d_2 stack) {
        if (stack == null || stack.c == 0) {
            return null;
        }
        int last = --stack.c;
        J0.n_2 node = (J0.n_2) stack.a[last];
        stack.a[last] = null;
        return node;
    }
}
