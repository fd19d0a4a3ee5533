package i1;

/**
 * Project class (shrunk name of Compose's lookahead-capable placeable): D the scope its children
 * are placed in, h whether it is placing for alignment.
 */
public class P_2 extends g1.T {
    public g1.S_2 D = new g1.S_2();
    public boolean h;
}
