package app.lambda2;

import android.content.Context;
import android.view.View;

/** A view that highlights the element under the pointer; refreshHover redraws the highlight. */
public class HoverTouchView extends View {
    public HoverTouchView(Context context) {
        super(context);
    }

    public void refreshHover() {
        invalidate();
    }
}
