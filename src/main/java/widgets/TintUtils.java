/*
 * One static entry point that passes the view and tint straight to the compat layer.
 */
package widgets;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/** Sets an ImageView's image tint (ImageViewCompat.setImageTintList). */
public final class TintUtils {
    /**
     * Private, so the class is never instantiated.
     */
    private TintUtils() {
    }

    public static void setTint(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
