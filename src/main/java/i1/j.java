package i1;

/** Project class (shrunk name of Compose's delegating node): Q is the head of its delegates. */
public class j extends J0.n_2 {
    public J0.n_2 Q;
}
