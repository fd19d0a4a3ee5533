package indicators;

import android.animation.Animator;
import android.content.Context;

/** A bottom bar's selection indicator view: how far it travels when its tab is selected, and its select animation. */
public interface AnimatedIndicator {
    float getIndicatorSize(Context context);

    Animator getSelectAnimator();
}
