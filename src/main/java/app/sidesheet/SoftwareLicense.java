package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Settles a side sheet into its target state: posts itself on the sheet while the drag helper is
 * still moving (runnables.MultiTaskRunnable kind 26 does one step).
 */
public final class SoftwareLicense {
    public final Object behavior;
    public boolean posted;
    public int targetState;
    private final Runnable step = new runnables.MultiTaskRunnable(26, this);

    public SoftwareLicense(SideSheetBehavior behavior) {
        this.behavior = behavior;
    }

    public void continueSettling(int state) {
        SideSheetBehavior sheet = (SideSheetBehavior) behavior;
        View view = sheet.viewRef != null ? (View) sheet.viewRef.get() : null;
        if (view == null) {
            return;
        }
        this.targetState = state;
        if (!posted) {
            view.postOnAnimation(step);
            posted = true;
        }
    }
}
