package ui.prompt;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the view when its fade-in (kind 0) starts and hides it when its fade-out (kind 1) ends.
 */
public final class ViewAnimationListener implements Animation.AnimationListener {

    public final View view;
    public final int kind;

    public ViewAnimationListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (kind == 0) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 1) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
