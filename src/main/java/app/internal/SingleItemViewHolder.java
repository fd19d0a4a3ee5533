package app.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.torlarel.app.listItem.CommentItem;

/**
 * Animation end listener of a comment row (shrunk build's merged holder); kind 3: the deleted
 * comment has faded out: the row is removed from view, then the next listener is told.
 */
public final class SingleItemViewHolder extends AnimatorListenerAdapter {
    public final CommentItem item;
    public final int kind;
    public final Object next;

    public SingleItemViewHolder(CommentItem item, int kind, Object next) {
        this.item = item;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 3) {
            item.currentItem.setVisibility(View.GONE);
        }
        if (next instanceof Animator.AnimatorListener) {
            ((Animator.AnimatorListener) next).onAnimationEnd(animation);
        }
    }
}
