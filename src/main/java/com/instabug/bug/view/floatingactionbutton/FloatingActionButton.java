/*
 * Gives the screen-recording buttons one shared look: each subclass calls this constructor, so it
 * starts as a white filled oval and adds only its own state and description.
 */
package com.instabug.bug.view.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;

/** Round button of the SDK's screen-recording controls (a filled circle). */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        // setBackground replaces whatever background the ImageButton's theme supplied.
        setBackground(circle);
    }
}
