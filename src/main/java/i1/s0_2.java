package i1;

/** Project class (shrunk name of Compose's tail node): the last node of a layout node's chain. */
public class s0_2 extends J0.n_2 {
}
