package com.instabug.survey.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Base of the NPS survey scale view: the selected score (-1 while none is picked). */
public abstract class NpsAbstractView extends View {
    public int e = -1;

    public NpsAbstractView(Context context) {
        super(context);
    }

    public NpsAbstractView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScore() {
        return e;
    }

    public void setScore(int score) {
        e = score;
        invalidate();
    }
}
