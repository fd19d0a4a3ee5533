package app.discounts.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide target of the discount feed's screen background: kind 0 loads the app defaults' page
 * background, kind 1 the feed response's background. Either image goes into the binding's
 * background ImageView, and a cleared load empties it.
 */
public final class BackgroundImageTarget extends CustomTarget<Drawable> {
    public final DiscountFeedFragment fragment;
    public final int kind;

    public BackgroundImageTarget(DiscountFeedFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private ImageView background() {
        if (this.fragment.binding == null) {
            return null;
        }
        return (ImageView) this.fragment.binding.badgeView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        ImageView view = background();
        if (view != null) {
            view.setImageDrawable(resource);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        ImageView view = background();
        if (view != null) {
            view.setImageDrawable(placeholder);
        }
    }
}
