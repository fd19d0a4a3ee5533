package com.torlarel.app.customView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.motion.widget.MotionLayout;

/**
 * The discount feed's toolbar header: a MotionLayout whose states the feed switches between
 * (transitionToState) and into which it moves the toolbar and reward stats views.
 */
public class CollapsibleToolbar extends MotionLayout {

    public CollapsibleToolbar(Context context) {
        super(context);
    }

    public CollapsibleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsibleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
