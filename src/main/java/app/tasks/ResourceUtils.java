/*
 * Loads drawables through AppCompat and extracts five-bit fields from packed integers.
 */
package app.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatDrawableManager;

public abstract class ResourceUtils {
    public static volatile MainHandlerExecutor cache;

    public static Drawable loadDrawable(int resId, Context context) {
        AppCompatDrawableManager res = AppCompatDrawableManager.get();
        return res.getDrawable(context, resId);
    }

    // Reads the five-bit field that starts at the given bit offset.
    public static final int extractBits(int value, int shift) {
        // Shifts, then keeps the low five bits, e.g. value 992, shift 5 gives 31; sign extension
        // is masked off.
        return value >> shift & 0x1f;
    }
}
