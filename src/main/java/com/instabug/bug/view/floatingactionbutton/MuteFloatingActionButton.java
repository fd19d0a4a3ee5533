package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;

/** Mini button that turns the recording's microphone on and off; F0 is true while muted. */
public class MuteFloatingActionButton extends FloatingActionButton {
    public boolean F0;

    public MuteFloatingActionButton(Context context) {
        super(context);
        setContentDescription("Mute");
    }

    /** Shows the unmuted state. */
    public void m() {
        F0 = false;
        setContentDescription("Mute");
        invalidate();
    }

    /** Shows the muted state. */
    public void n() {
        F0 = true;
        setContentDescription("Unmute");
        invalidate();
    }
}
