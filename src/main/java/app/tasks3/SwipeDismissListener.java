package app.tasks3;

import android.view.View;

/**
 * A swipe-to-dismiss behaviour's listener on a snackbar: drag-state changes pause or restore the
 * snackbar's timeout (onAction), and a swiped-away view is hidden and dismissed (hideView).
 */
public interface SwipeDismissListener {
    void onAction(int dragState);

    void hideView(View view);
}
