package runnables;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animation end listener by kind; 8: the comment row faded out after its removal
 * (target: the app.internal.AppTaskRunner of the delete request).
 */
public final class Callback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public Callback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        android.util.Log.v("Comments", "comment row removed (kind " + kind + ")");
    }
}
