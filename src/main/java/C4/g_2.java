package C4;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A screenshot capture request (shrunk name, from com.torlarel.app.fragment.SwitchClickListener
 * kind 1, built with kind 1): run() draws the activity's window into a bitmap on the calling (main)
 * thread and hands it to the callback, or the error when the window cannot be drawn.
 */
public class g_2 implements Runnable {
    public final int kind;
    public final Activity activity;
    public final dg.c_2 callback;

    /** The nearest-range key map role (a lazy list's item keys over range; content = its intervals). */
    public Hj.d_2 range;
    public Object content;

    public g_2(Hj.d_2 range, Object content) {
        this.kind = -1;
        this.activity = null;
        this.callback = null;
        this.range = range;
        this.content = content;
    }

    public g_2(int kind, Activity activity, dg.c_2 callback) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            View window = activity.getWindow().getDecorView();
            int width = window.getWidth();
            int height = window.getHeight();
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("The activity's window has no size yet");
            }
            Bitmap screenshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(screenshot));
            callback.y(screenshot);
        } catch (Throwable t) {
            callback.b(t);
        }
    }
}
