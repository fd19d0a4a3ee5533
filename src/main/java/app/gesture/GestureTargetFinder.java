/*
 * Resolves which view in a tree of ViewTargets should receive a gesture at a screen point, and
 * pairs that view with a gesture label. findTarget accepts a node only if its view is visible, its
 * class name lacks the excluded package prefix, the point lies within its on-screen bounds and it
 * is not a pass-through container. It then recurses into the node's children and otherwise falls
 * back to createTarget on the node itself. createTarget turns FLING into SCROLL or SWIPE according
 * to the view kind and passes other gestures through unchanged. Each read of the weak origin
 * reference throws IllegalArgumentException once the view has been collected.
 */
package app.gesture;

import app.result.ResultUnwrapper;
import base.Pair2;
import app.text.ReplaceKt;
import app.util.ResultHelper;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsSeekBar;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.Reference;

public final class GestureTargetFinder {

    /**
     * Returns null when this node is rejected, or when no child matches and createTarget rejects
     * the node itself. A child returning null never stops the parent from being chosen.
     */
    public static Pair2 findTarget(ViewTarget originalTarget, float xCoordinate, float yCoordinate, String gesture) {
        Reference originRef = originalTarget.originRef;
        Object originalRef = originRef.get();
        if (originalRef == null) {
            throw new IllegalArgumentException("Origin View is null");
        }
        boolean isOnView;
        // Views whose class name contains this prefix are rejected before any recursion, so none
        // of their descendants can become targets either.
        if (!ReplaceKt.contains(((View) originalRef).getClass().getName(), "com.instabug", false)) {
            Object visibleRef = originRef.get();
            if (visibleRef == null) {
                throw new IllegalArgumentException("Origin View is null");
            }
            // Zero is View.VISIBLE, so INVISIBLE and GONE views are rejected along with their
            // whole subtree.
            if (((View) visibleRef).getVisibility() == 0) {
                Object boundsRef = originRef.get();
                if (boundsRef == null) {
                    throw new IllegalArgumentException("Origin View is null");
                }
                View viewOrigin = (View) boundsRef;
                // Bounds are read in screen coordinates so they compare directly with the gesture
                // point. Both edges are inclusive: with left 100 and width 50, x from 100 to 150
                // is accepted and 150.5 is rejected.
                int[] location = new int[2];
                viewOrigin.getLocationOnScreen(location);
                int leftXCoordinate = location[0];
                int topXCoordinate = location[1];
                int width = viewOrigin.getWidth();
                int height = viewOrigin.getHeight();
                if (!(xCoordinate < leftXCoordinate) && !(xCoordinate > leftXCoordinate + width)
                        && !(yCoordinate < topXCoordinate) && !(yCoordinate > topXCoordinate + height)) {
                    // A non-clickable group with no nested groups and at most one non-interactive child
                    // only wraps its content and is not a target itself
                    boolean isPassThroughContainer;
                    containerCheck:
                    {
                        try {
                            Object originRef2 = originRef.get();
                            if (originRef2 == null) {
                                throw new IllegalArgumentException("Origin View is null");
                            }
                            View view = (View) originRef2;
                            if (view instanceof ViewGroup && !((ViewGroup) view).isClickable()
                                    && !((ViewGroup) view).isLongClickable()) {
                                // The counter includes every non-group child whatever its
                                // clickability; only the lone remaining child is tested for
                                // clicks. For example, two TextViews give a count of 2, so the
                                // group is a target, while a group with no children at all is
                                // pass-through.
                                int childCount = ((ViewGroup) view).getChildCount();
                                int index = 0;
                                int nonClickableCount = 0;
                                int lastNonClickableIndex = -1;
                                while (true) {
                                    if (index >= childCount) {
                                        if (nonClickableCount > 1) {
                                            break;
                                        }
                                        if (lastNonClickableIndex == -1) {
                                            isPassThroughContainer = true;
                                            break containerCheck;
                                        }
                                        View childAt = ((ViewGroup) view).getChildAt(lastNonClickableIndex);
                                        isPassThroughContainer = !(childAt.isClickable() || childAt.isLongClickable());
                                        break containerCheck;
                                    }
                                    // Any nested ViewGroup ends the scan, and the group counts as
                                    // a real target.
                                    if (((ViewGroup) view).getChildAt(index) instanceof ViewGroup) {
                                        break;
                                    }
                                    nonClickableCount++;
                                    lastNonClickableIndex = index;
                                    index++;
                                }
                            }
                            // Reached when the view is not a non-clickable group, or when the scan
                            // broke out on a nested group or on more than one child.
                            isPassThroughContainer = false;
                        } catch (Throwable e) {
                            // Any exception during the check makes the container count as not
                            // pass-through, so the view stays a candidate.
                            Object failure = ResultHelper.createFailure(e);
                            isPassThroughContainer = (Boolean) (ResultUnwrapper.exceptionOrNull(failure) != null ? Boolean.FALSE : failure);
                        }
                    }
                    isOnView = !isPassThroughContainer;
                } else {
                    isOnView = false;
                }
            } else {
                isOnView = false;
            }
        } else {
            isOnView = false;
        }
        Pair2 topParent = null;
        if (!isOnView) {
            return null;
        }
        Object groupRef = originRef.get();
        if (groupRef == null) {
            throw new IllegalArgumentException("Origin View is null");
        }
        // A leaf view that passed every check is itself the target, subject to createTarget.
        if (!((View) groupRef instanceof ViewGroup)) {
            return createTarget(originalTarget, gesture);
        }
        // Example: with Z values 0, 0 and 2 at indices 0 to 2, index 2 hits and topZ becomes 2, so
        // indices 1 and 0 are skipped. Had index 2 missed, index 1 would still be tried whatever
        // its Z, since no match has been recorded yet.
        int index = originalTarget.getChildCount() - 1;
        float topZ = 0.0F;
        boolean isFirstMatch = true;
        // Children are checked topmost first; later matches must lie higher on the z axis
        for (; -1 < index; index--) {
            ViewTarget child = originalTarget.getChildAt(index);
            // A null child means the index was out of range, the view is not a group, or wrapping
            // the child failed; it is skipped.
            if (child != null) {
                if (!isFirstMatch) {
                    Object childOrigin = child.originRef.get();
                    if (childOrigin == null) {
                        throw new IllegalArgumentException("Origin View is null");
                    }
                    if (!(((View) childOrigin).getZ() > topZ)) {
                        continue;
                    }
                }
                Pair2 target = findTarget(child, xCoordinate, yCoordinate, gesture);
                if (target != null) {
                    Object origin = child.originRef.get();
                    if (origin == null) {
                        throw new IllegalArgumentException("Origin View is null");
                    }
                    topZ = ((View) origin).getZ();
                    topParent = target;
                    isFirstMatch = false;
                }
            }
        }
        // With no matching child, the group itself is offered, and createTarget may still reject
        // it.
        return topParent == null ? createTarget(originalTarget, gesture) : topParent;
    }

    /**
     * Non-FLING gestures are returned under their own name. A FLING becomes SCROLL on scrolling
     * containers, SWIPE on switches, seek bars and pagers, and null elsewhere, so a fling on any
     * other view yields no target.
     */
    public static Pair2 createTarget(ViewTarget target, String gesture) {
        Pair2 pair2Label;
        // gesture must be non-null, because equals is called on it directly.
        if (gesture.equals("FLING")) {
            Reference originRef = target.originRef;
            Object origin = originRef.get();
            if (origin == null) {
                throw new IllegalArgumentException("Origin View is null");
            }
            View viewZ = (View) origin;
            // The last two classes are matched by exact class name, so their subclasses do not
            // count as scroll containers, unlike the classes matched with instanceof.
            if (!(viewZ instanceof ScrollView) && !(viewZ instanceof HorizontalScrollView)
                    && !(viewZ instanceof GridView) && !(viewZ instanceof ListView)
                    && !(viewZ instanceof WebView) && !(viewZ instanceof NestedScrollView)
                    && !viewZ.getClass().getName().equals("androidx.recyclerview.widget.RecyclerView")
                    && !viewZ.getClass().getName().equals("com.google.android.material.tabs.TabLayout")) {
                Object swipeOrigin = originRef.get();
                if (swipeOrigin == null) {
                    throw new IllegalArgumentException("Origin View is null");
                }
                View swipeView = (View) swipeOrigin;
                pair2Label = !(swipeView instanceof SwitchCompat) && !(swipeView instanceof AbsSeekBar) && !(swipeView instanceof ViewPager)
                        ? null : new Pair2(target, "SWIPE");
            } else {
                pair2Label = new Pair2(target, "SCROLL");
            }
        } else {
            pair2Label = new Pair2(target, gesture);
        }
        return pair2Label;
    }
}
