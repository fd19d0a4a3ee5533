package i1;

/**
 * A layout node's coordinator (shrunk name of Compose's NodeCoordinator, from
 * app.chat.sync.LambdaDispatcher kind 25): M is the coordinator that wraps this one (null at the
 * top), position its offset inside M as an int offset (x high 32 bits, y low), and
 * positionInParent maps a packed float offset (see androidx.compose.ui.geometry.OffsetKt.Offset) into M's space.
 */
public class c0_2 extends P_2 {
    public c0_2 M;
    public J0.n_2 tail = new J0.n_2();
    public long position;

    public long positionInParent(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (position >> 32);
        float y = Float.intBitsToFloat((int) offset) + (int) position;
        return androidx.compose.ui.geometry.OffsetKt.Offset(x, y);
    }

    /** The last node of this coordinator's part of the chain. */
    public J0.n_2 z0() {
        return tail;
    }

    @Override
    public void V(long position, float zIndex, Bj.c_2 layerBlock) {
        super.V(position, zIndex, layerBlock);
        this.position = position;
    }

    // From app.tasks2.LambdaTask kinds 9 and 10: P0 this coordinator's lookahead
    // delegate (x() gives it; null when there is no lookahead), wrapped the coordinator inside this
    // one, J0 the graphics-layer scope coordinators share; t0 draws this coordinator's content.
    public static final Q0.ReusableGraphicsLayerScope J0 = new Q0.ReusableGraphicsLayerScope();
    public P_2 P0;
    public c0_2 wrapped;

    public P_2 x0() {
        return P0;
    }

    /** Draws the content of this coordinator (what it wraps) on canvas, in layer when given. */
    public void t0(Q0.AndroidCanvas canvas, T0.GraphicsLayer layer) {
        if (wrapped != null) {
            wrapped.t0(canvas, layer);
        }
    }
}
