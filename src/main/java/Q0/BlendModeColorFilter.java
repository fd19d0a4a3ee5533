package Q0;

import android.graphics.ColorFilter;

/**
 * A blend-mode color filter (Compose's BlendModeColorFilter, from
 * app.chat.sync.LambdaDispatcher kind 16): b is the packed color, c the blend-mode number, a the
 * Android filter that does the work.
 */
public final class BlendModeColorFilter {
    public final ColorFilter a;
    public final long b;
    public final int c;

    public BlendModeColorFilter(long color, int blendMode, ColorFilter filter) {
        this.b = color;
        this.c = blendMode;
        this.a = filter;
    }
}
