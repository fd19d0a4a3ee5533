package app.listeners;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.DialogFragment;

/**
 * Runs when a dialog is shown; kind 1 (the store detail sheet) fades its backdrop in from
 * transparent to its full colour over 300 ms.
 */
public final class ShowAnimationListener implements DialogInterface.OnShowListener {
    public final DialogFragment fragment;
    public final int kind;
    public final ColorDrawable backdrop;

    public ShowAnimationListener(DialogFragment fragment, int kind, ColorDrawable backdrop) {
        this.fragment = fragment;
        this.kind = kind;
        this.backdrop = backdrop;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        ObjectAnimator fade = ObjectAnimator.ofInt(backdrop, "alpha", 0, 255);
        fade.setDuration(300L);
        fade.start();
    }
}
