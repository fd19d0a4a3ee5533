package i1;

/**
 * Project type (Compose's semantics node kind): U() whether it clears its
 * descendants' semantics, W() whether it merges them, C(config) writes its semantics into config.
 */
public interface SemanticsModifierNode {
    boolean U();

    boolean W();

    void C(p1.SemanticsConfiguration config);
}
