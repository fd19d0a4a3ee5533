package anim;

import android.view.View;
import android.view.animation.Animation;

import bugreport.ui.ImageScaleOut;

/**
 * Acts when an animation ends; kind 2 is the bug report image's scale-out, whose image is hidden
 * once it has shrunk away.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (kind == 2) {
            ((ImageScaleOut) owner).imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
