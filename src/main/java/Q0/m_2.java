package Q0;

import android.graphics.ColorFilter;

/**
 * A blend-mode color filter (shrunk name of Compose's BlendModeColorFilter, from
 * app.chat.sync.LambdaDispatcher kind 16): b is the packed color, c the blend-mode number, a the
 * Android filter that does the work.
 */
public final class m_2 {
    public final ColorFilter a;
    public final long b;
    public final int c;

    public m_2(long color, int blendMode, ColorFilter filter) {
        this.b = color;
        this.c = blendMode;
        this.a = filter;
    }
}
