/*
 * Walks an activity's view tree from its window's decor view and paints each shown texture view's
 * current frame onto the screenshot bitmap, at its offset from the root.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

/** Draws the content of an activity's texture views (maps, video) into its screenshot. */
public final class TextureViewDrawer {
    private TextureViewDrawer() {
    }

    public static void a(Activity activity, Bitmap screenshot) {
        // An activity without a window yields no root, and the screenshot is left untouched.
        View root = activity.getWindow() == null ? null : activity.getWindow().getDecorView();
        if (root != null) {
            draw(root, new Canvas(screenshot), root);
        }
    }

    private static void draw(View view, Canvas canvas, View root) {
        if (view instanceof TextureView && view.isShown()) {
            Bitmap content = ((TextureView) view).getBitmap();
            if (content != null) {
                int[] viewLocation = new int[2];
                int[] rootLocation = new int[2];
                view.getLocationOnScreen(viewLocation);
                root.getLocationOnScreen(rootLocation);
                // Subtracting the root's screen position maps screen to bitmap coordinates: a view
                // at (0, 300) under a root at (0, 75) lands at y 225.
                canvas.drawBitmap(content, viewLocation[0] - rootLocation[0], viewLocation[1] - rootLocation[1], null);
                content.recycle();
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                draw(group.getChildAt(i), canvas, root);
            }
        }
    }
}
