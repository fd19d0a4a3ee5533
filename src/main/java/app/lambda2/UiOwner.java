package app.lambda2;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The owner view of a composed UI as the scheduled layout pass sees it (stands for Compose's
 * Android owner view, which Maven Central does not serve): runnables.MultiTaskRunnable kind 6
 * measures and lays out, checks semantics, then clears layoutScheduled.
 */
public class UiOwner extends ViewGroup {
    /** Measures and lays out the owner's children when needed. */
    public final class LayoutDelegate {
        public boolean measureAndLayout(boolean sendPointerUpdate) {
            if (!isLayoutRequested()) {
                return false;
            }
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            layout(getLeft(), getTop(), getRight(), getBottom());
            return true;
        }
    }

    public final LayoutDelegate layoutDelegate = new LayoutDelegate();
    public boolean layoutScheduled;
    public int semanticsVersion;

    public UiOwner(Context context) {
        super(context);
    }

    /** Schedules one measure-and-layout pass on the next frame. */
    public void scheduleLayout() {
        if (!layoutScheduled) {
            layoutScheduled = true;
            post(new runnables.MultiTaskRunnable(6, this));
        }
    }

    /** Notes that the accessibility tree may have changed. */
    public void checkForSemanticsChanges() {
        semanticsVersion++;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
