package Q0;

/**
 * A boxed image-bitmap config (Compose's ImageBitmapConfig, from
 * app.chat.sync.LambdaDispatcher kind 16): a is the config number (0 Argb8888, 1 Alpha8, 2 Rgb565,
 * 3 F16, 4 Gpu), a(x, y) tells whether two config numbers are the same.
 */
public final class ImageBitmapConfig {
    public final int a;

    public ImageBitmapConfig(int a) {
        this.a = a;
    }

    public static boolean a(int x, int y) {
        return x == y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ImageBitmapConfig && ((ImageBitmapConfig) other).a == a;
    }

    @Override
    public int hashCode() {
        return a;
    }
}
