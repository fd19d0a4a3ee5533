package app.processing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import java.util.concurrent.Callable;

/**
 * Runs a deferred request's value (app.tasks.CallableTask kinds 8-10): an Activity gives the empty
 * bitmap, as large as its window, that its screenshot is copied into; a Callable is called; any
 * other value is returned as it is.
 */
public final class Processor {
    public static final Processor INSTANCE = new Processor();

    private Processor() {
    }

    public Object process(Object value) {
        if (value instanceof Activity) {
            View decor = ((Activity) value).getWindow().getDecorView();
            int width = Math.max(1, decor.getWidth());
            int height = Math.max(1, decor.getHeight());
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        if (value instanceof Callable) {
            try {
                return ((Callable) value).call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return value;
    }
}
