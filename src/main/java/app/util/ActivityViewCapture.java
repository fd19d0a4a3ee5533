package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Draws an activity's screen into a bitmap and hands it (or the failure) to the capture's result. */
public final class ActivityViewCapture {
    private ActivityViewCapture() {
    }

    /** The whole window (the decor view) when wholeWindow, else the content view only. */
    public static void c(Activity activity, boolean wholeWindow, dg.c_2 store) {
        try {
            View view = wholeWindow ? activity.getWindow().getDecorView() : activity.findViewById(android.R.id.content);
            if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
                throw new IllegalStateException("The activity's view is not laid out yet");
            }
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            store.y(bitmap);
        } catch (Throwable error) {
            store.b(error);
        }
    }
}
