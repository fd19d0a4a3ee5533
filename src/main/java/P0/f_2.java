package P0;

/**
 * Size helpers (shrunk name of Compose's Size functions, from
 * app.chat.sync.LambdaDispatcher kind 16). A size is packed as Compose packs it: width's float bits
 * in the high 32 bits, height's in the low 32 bits. d is the width, b the height, c the smaller of
 * the two.
 */
public final class f_2 {
    private f_2() {
    }

    public static float d(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float b(long size) {
        return Float.intBitsToFloat((int) size);
    }

    public static float c(long size) {
        return Math.min(Math.abs(d(size)), Math.abs(b(size)));
    }
}
