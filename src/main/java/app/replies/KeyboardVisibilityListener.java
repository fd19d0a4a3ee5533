/*
 * Runs on each global layout pass of the activity's window and records in the shared ViewRef
 * whether the soft keyboard looks open. Once the keyboard looks closed, it shows a pending
 * notification that is not already showing.
 */
package app.replies;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewRef owner;
    public final Activity activity;

    public KeyboardVisibilityListener(ViewRef refHolder, Activity activity) {
        this.owner = refHolder;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        this.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int rootHeight = this.activity.getWindow().getDecorView().getRootView().getHeight();
        // treat more than 15% of the screen hidden as an open keyboard
        if (((double) (rootHeight - rect.bottom)) > ((double) rootHeight) * 0.15d) {
            // Example: a root height of 2000 and a visible bottom of 1600 hide 400 px, above the
            // 300 px threshold, so this branch runs and no pending notification is shown.
            this.owner.isKeyboardOpen = true;
            return;
        }
        this.owner.isKeyboardOpen = false;
        // Reached only on the closed path, so a pending notification waits until the keyboard goes
        // away.
        if (this.owner.hasPendingNotification && !this.owner.isShowing) {
            this.owner.showPending();
        }
    }
}
