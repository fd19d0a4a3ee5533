package widget;

import android.graphics.Rect;
import android.view.View;

/** The on-screen rectangle of a view, read when asked. */
public final class RectsHolder {
    public final View view;

    public RectsHolder(View view) {
        this.view = view;
    }

    public Rect getRect() {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }
}
