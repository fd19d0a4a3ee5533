/*
 * LiveData observer whose mode sets its role. In mode 0 the target is an OfferDetailFragment and
 * each value an OfferClipStatus. The observer hides the progress bar, updates the add button from
 * the status and disabled flags, and loads and plays the status's animation URL when one is given.
 * Any other mode forwards each value unchanged into a MutableLiveData target.
 */
package com.torlarel.app.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import anim.LottieAnimatorListener;

import com.airbnb.lottie.LottieAnimationView;
import com.torlarel.app.model.OfferClipStatus;

public final class OfferStatusObserver
        implements Observer {
    public final int mode;
    public final Object target;
    /**
     * Listener added on the previous animated update. Keeping it lets the next update remove it
     * first, so listeners do not pile up on the animation view.
     */
    private LottieAnimatorListener animatorListener;

    public OfferStatusObserver(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.mode) {
            case 0: {
                OfferClipStatus offerClipStatus = (OfferClipStatus)value;
                // The fragment's binding must still be set; the fragment registers this observer
                // with its view lifecycle owner, which keeps calls within the view's lifetime.
                OfferDetailFragment offerDetailFragment = (OfferDetailFragment) this.target;
                ((ProgressBar)offerDetailFragment.binding.headerView).setVisibility(View.GONE);
                offerDetailFragment.updateButtonState(offerClipStatus.getStatus(), offerClipStatus.isDisabled());
                // A null animation leaves the animation view as it was. A non-null one makes it
                // visible, loads from the URL and starts playing.
                if (offerClipStatus.getAnimation() != null) {
                    String animations = offerClipStatus.getAnimation();
                    ((LottieAnimationView)offerDetailFragment.binding.secondView).setVisibility(View.VISIBLE);
                    ((LottieAnimationView)offerDetailFragment.binding.secondView).setAnimationFromUrl(animations);
                    ((LottieAnimationView)offerDetailFragment.binding.secondView).playAnimation();
                    LottieAnimationView lottieAnimationView = (LottieAnimationView)offerDetailFragment.binding.secondView;
                    if (this.animatorListener != null) {
                        lottieAnimationView.removeAnimatorListener(this.animatorListener);
                    }
                    this.animatorListener = new LottieAnimatorListener(3, offerDetailFragment);
                    lottieAnimationView.addAnimatorListener(this.animatorListener);
                }
                break;
            }
            default: {
                ((androidx.lifecycle.MutableLiveData) this.target).setValue(value);
            }
        }
    }
}
