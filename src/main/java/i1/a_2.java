package i1;

/**
 * A layout that owns alignment lines (shrunk name of Compose's AlignmentLinesOwner,
 * from app.chat.sync.LambdaDispatcher kind 25): x() tells whether it is placed, d() its alignment
 * lines, r() lays out its children, l() its inner coordinator.
 */
public interface a_2 {
    boolean x();

    D_2 d();

    void r();

    c0_2 l();
}
