package i1;

/**
 * A layout node's coordinator (shrunk name of Compose's NodeCoordinator; helper 11, from
 * app.chat.sync.LambdaDispatcher kind 25): M is the coordinator that wraps this one (null at the
 * top), position its offset inside M as an int offset (x high 32 bits, y low), and
 * positionInParent maps a packed float offset (see app.util.I6_2) into M's space.
 */
public class c0_2 {
    public c0_2 M;
    public long position;

    public long positionInParent(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + (int) (position >> 32);
        float y = Float.intBitsToFloat((int) offset) + (int) position;
        return app.util.I6_2.a(x, y);
    }
}
