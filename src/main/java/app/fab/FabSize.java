package app.fab;

import android.view.View;

/** The extended floating button a size rule measures. */
public final class FabSize {
    public final View view;

    public FabSize(View view) {
        this.view = view;
    }

    /** The button's width as measured when it wraps its content. */
    public int measureFabWidth() {
        return view.getMeasuredWidth();
    }
}
