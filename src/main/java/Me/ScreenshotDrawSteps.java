package Me;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Drawing steps of the screenshot capture. */
public final class ScreenshotDrawSteps {
    private ScreenshotDrawSteps() {
    }

    /** Draws view onto canvas. */
    public static void d(View view, Canvas canvas) {
        view.draw(canvas);
    }

    /** Hides the excluded views of pair.second (view to its visibility) before drawing; returns pair. */
    public static Pair hide(Pair pair) {
        for (Object view : ((Map) pair.second).keySet()) {
            ((View) view).setVisibility(View.INVISIBLE);
        }
        return pair;
    }

    /** Gives the hidden views their visibilities back; returns the drawn bitmap. */
    public static Bitmap restore(HashMap visibilities, Bitmap bitmap) {
        for (Object entry : visibilities.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            ((View) e.getKey()).post(() -> ((View) e.getKey()).setVisibility((Integer) e.getValue()));
        }
        return bitmap;
    }
}
