package drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable that animates itself; animate(true) advances it one frame.
 */
public abstract class AnimatedDrawable extends Drawable {
    public abstract void animate(boolean next);
}
