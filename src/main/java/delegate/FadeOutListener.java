package delegate;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * Ends an action mode bar's fade-out (kind 2): the bar is hidden once fully faded.
 */
public class FadeOutListener extends ViewPropertyAnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public FadeOutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(View view) {
        view.setVisibility(View.GONE);
        view.setAlpha(1.0f);
    }
}
