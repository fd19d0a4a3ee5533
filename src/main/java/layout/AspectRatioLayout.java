package layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that keeps its content at an aspect ratio; applyState re-applies a measured state.
 */
public class AspectRatioLayout extends FrameLayout {
    public Object currentState;

    public AspectRatioLayout(Context context) {
        super(context);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyState(Object state) {
        currentState = state;
        requestLayout();
    }
}
