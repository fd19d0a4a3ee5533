package com.instabug.survey.announcements.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The announcement dialog's root: a is set while the soft keyboard is open, seen as the layout
 * being measured shorter than it was last laid out (the keyboard took the difference).
 */
public class DynamicRelativeLayout extends RelativeLayout {
    public boolean a;

    public DynamicRelativeLayout(Context context) {
        super(context);
    }

    public DynamicRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int proposedHeight = MeasureSpec.getSize(heightMeasureSpec);
        int actualHeight = getHeight();
        if (actualHeight > proposedHeight) {
            a = true;
        } else if (actualHeight < proposedHeight) {
            a = false;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
