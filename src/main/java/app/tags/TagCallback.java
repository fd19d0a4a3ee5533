package app.tags;

import android.view.ViewGroup;

/**
 * A size a floating button can take (its width, height and horizontal padding), and the layout
 * parameters that give it that size.
 */
public interface TagCallback {
    int getWidth();

    int getHeight();

    int getPaddingStart();

    int getPaddingEnd();

    ViewGroup.LayoutParams getLayoutParams();
}
