package app.insets;

import android.view.View;

/** Applies window insets to a view (and its children). */
public interface InsetsListener {
    WindowInsetsState onApplyInsets(View view, WindowInsetsState insets);
}
