package Ag;

/**
 * The SDK's in-memory settings (shrunk name): B whether surface/texture views are drawn into
 * screenshots, g the app's replacement texts.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public volatile boolean B;
    public volatile Object g;

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }
}
