package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;

/** Mini button that stops the screen recording. */
public class StopFloatingActionButton extends FloatingActionButton {
    public StopFloatingActionButton(Context context) {
        super(context);
        setContentDescription("Stop recording");
    }
}
