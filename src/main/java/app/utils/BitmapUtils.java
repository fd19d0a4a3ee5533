package app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Bitmaps for map markers and list icons: drawables, resources and views drawn into new mutable
 * ARGB_8888 bitmaps, so callers may draw on them again (as the marker tinting does).
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Draws the drawable at its intrinsic size (at least 1x1 px) into a new bitmap. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            return source.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** The drawable resource (bitmap, shape or vector) drawn into a new bitmap. */
    public static Bitmap bitmapFromResource(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable == null) {
            throw new IllegalArgumentException("No drawable for resource " + drawableRes);
        }
        return drawableToBitmap(drawable.mutate());
    }

    public static Bitmap loadBitmap(Context context, Integer drawableRes) {
        return bitmapFromResource(context, drawableRes);
    }

    public static Bitmap getBitmapFromVector(Context context, int drawableRes) {
        return bitmapFromResource(context, drawableRes);
    }

    /** Lays the view out at the given size and draws it into a new bitmap of that size. */
    public static Bitmap createBitmapFromView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap fromView(View view, int width, int height) {
        return createBitmapFromView(view, width, height);
    }
}
