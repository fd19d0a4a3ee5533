/*
 * When the animation it listens to ends, it starts a fade of the club holder's button container to
 * alpha 0. Only the alpha changes, so the container keeps its place in the layout.
 */
package app.discounts.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class FadeOutListener extends AnimatorListenerAdapter {
    public final ClubViewHolder holder;

    public FadeOutListener(ClubViewHolder clubViewHolder) {
        this.holder = clubViewHolder;
    }

    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        super.onAnimationEnd(animator);
        ((FrameLayout) this.holder.binding.buttonContainer).animate().alpha(0.0f);
    }
}
