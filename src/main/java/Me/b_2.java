package Me;

import android.view.View;
import android.view.WindowManager;

/** One window root to capture (shrunk name): its view, window params and its top/left offset. */
public final class b_2 {
    public final View a;
    public final WindowManager.LayoutParams b;
    public final int c;
    public final int d;

    public b_2(View view, WindowManager.LayoutParams params, int top, int left) {
        this.a = view;
        this.b = params;
        this.c = top;
        this.d = left;
    }
}
