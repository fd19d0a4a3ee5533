package Ag;

/**
 * The SDK's in-memory settings (shrunk name): B whether surface/texture views are drawn into
 * screenshots, g the app's replacement texts, t the private views.
 */
public final class d_2 {
    private static final d_2 INSTANCE = new d_2();

    public volatile boolean B;
    public volatile Object g;
    /** The views the app marked private (Instabug.addPrivateViews), masked in screenshots (screenshot.ViewFilter). */
    public final java.util.Set<android.view.View> t = java.util.Collections.synchronizedSet(java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>()));

    private d_2() {
    }

    public static d_2 a() {
        return INSTANCE;
    }
}
