package graphics;

import android.graphics.Rect;
import geometry.Bounds;

/** Bounds to android.graphics.Rect (edges truncated to int, as Compose's toAndroidRect). */
public final class RectConversions {
    private RectConversions() {
    }

    public static Rect toAndroidRect(Bounds bounds) {
        return new Rect((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom);
    }
}
