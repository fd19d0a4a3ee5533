package resource;

import android.graphics.drawable.Drawable;

/**
 * A decoded image resource (kind 2: an animated drawable); its size is the drawable's bytes.
 */
public final class ScreenFragment {
    public final int kind;
    public final Drawable drawable;

    public ScreenFragment(int kind, Drawable drawable) {
        this.kind = kind;
        this.drawable = drawable;
    }

    public Drawable get() {
        return drawable;
    }

    public int getSize() {
        return Math.max(1, drawable.getIntrinsicWidth()) * Math.max(1, drawable.getIntrinsicHeight()) * 4 * 2;
    }
}
