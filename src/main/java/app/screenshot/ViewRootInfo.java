/*
 * Holds one window root view with its layout params and the screen bounds found while listing
 * roots.
 */
package app.screenshot;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class ViewRootInfo {
    public final View view;
    public final WindowManager.LayoutParams params;

    public final int screenX;
    public final int screenY;
    public final Rect bounds;

    public ViewRootInfo(View view, Rect rect, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        int[] location = new int[2];
        // The location is read again here, so screenX and screenY can differ from bounds if the
        // view moved.
        view.getLocationOnScreen(location);
        screenX = location[0];
        screenY = location[1];
        this.bounds = rect;
        this.params = layoutParams;
    }
}
