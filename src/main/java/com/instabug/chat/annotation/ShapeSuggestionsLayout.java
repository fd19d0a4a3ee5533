package com.instabug.chat.annotation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of shape suggestions shown over an annotated screenshot after a stroke; a() hides it
 * once the user picked or the suggestion timed out.
 */
public class ShapeSuggestionsLayout extends LinearLayout {
    public ShapeSuggestionsLayout(Context context) {
        super(context);
    }

    public ShapeSuggestionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the suggestions. */
    public void a() {
        setVisibility(View.GONE);
    }
}
