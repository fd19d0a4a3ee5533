package yb;

/**
 * Project class (shrunk name of Compose's node chain of a layout node): d the outer coordinator,
 * e the tail node, f the head node.
 */
public class c_2 {
    public i1.c0_2 d;
    public i1.TailNode e;
    public J0.n_2 f;
}
