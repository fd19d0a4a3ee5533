/*
 * On each animation frame, reads the animator's current value and writes it into one view
 * property, chosen by the mode fixed at construction; the view's class must fit that mode.
 */
package animators;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Applies an animator's value to a view: mode 0 a text colour, 2 the vertical translation, 3 an
 * image's colour filter.
 */
public final class ColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final int mode;
    private final View view;

    public ColorUpdateListener(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object value = animation.getAnimatedValue();
        // Every mode other than 0 and 2 takes the colour-filter branch, mode 1 included; modes 0
        // and default need an Integer colour value and mode 2 a Float, or the cast throws.
        switch (mode) {
            case 0:
                ((TextView) view).setTextColor((Integer) value);
                break;
            case 2:
                view.setTranslationY((Float) value);
                break;
            default:
                ((ImageView) view).setColorFilter((Integer) value);
                break;
        }
    }
}
