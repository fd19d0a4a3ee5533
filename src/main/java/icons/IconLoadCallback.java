package icons;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * As used by its caller (shapes.BitmapShape, the annotation's blur): load gives a blurred copy
 * of the picture, made by scaling it down and back up with filtering.
 */
public final class IconLoadCallback {
    private IconLoadCallback() {
    }

    public static Bitmap load(Bitmap bitmap, Context context) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 16), Math.max(1, bitmap.getHeight() / 16), true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }
}
