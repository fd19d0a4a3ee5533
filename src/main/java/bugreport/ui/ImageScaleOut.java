/*
 * When its callback completes, shrinks the image from full size to nothing over 500 ms around a
 * pivot given as fractions of the view's own size (mode 1 is RELATIVE_TO_SELF), then passes the
 * end to an AnimationEndListener. Without fill-after, the view returns to full scale once the
 * animation ends.
 */
package bugreport.ui;

import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import anim.AnimationEndListener;

import instabug.util.Callback;

public final class ImageScaleOut implements Callback {
    public final ImageView imageView;
    public final float pivotX;
    public final float pivotY;

    public ImageScaleOut(float f, float f2, ImageView imageView) {
        this.pivotX = f;
        this.pivotY = f2;
        this.imageView = imageView;
    }

    @Override
    public final void onComplete() {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, this.pivotX, 1, this.pivotY);
        scaleAnimation.setDuration(500L);
        scaleAnimation.setFillAfter(false);
        scaleAnimation.setAnimationListener(new AnimationEndListener(2, this));
        this.imageView.startAnimation(scaleAnimation);
    }
}
