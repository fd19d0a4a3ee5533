package i1;

/** Project class (Compose's tail node): the last node of a layout node's chain. */
public class TailNode extends J0.n_2 {
}
