/*
 * Snaps a RecyclerView so that the child whose centre is nearest the centre of the padded area
 * lines up with that centre. SnapHelper calls findSnapView to choose the child and
 * calculateDistanceToFinalSnap for the pixel offsets to scroll. On a fling, findTargetSnapPosition
 * turns the velocity into an adapter position. In mode 0 no child is chosen while a
 * LinearLayoutManager shows its first or last item completely; in mode 1 a fling targets the first
 * visible item, the last visible item or the snap child.
 */
package app.core;

import android.graphics.PointF;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider;
import androidx.recyclerview.widget.SnapHelper;

public final class SnapHelperCompat extends SnapHelper {
    /**
     * Cached helpers, created lazily by getHorizontalHelper and getVerticalHelper and replaced
     * when a different layout manager is passed.
     */
    public OrientationHelper horizontalHelper;
    public OrientationHelper verticalHelper;
    /**
     * Any value other than 0 or 1 follows the mode 1 path in findSnapView and the mode 0 path in
     * findTargetSnapPosition.
     */
    public final int mode;

    /**
     * Returns the child whose decorated centre is closest to the centre of the padded area, or
     * null when there are no children. Here boxEnd holds the total space and end holds the child's
     * size. With start-after-padding 16 and total space 1000 the centre is 516, and a child
     * starting at 400 with size 200 has centre 500, a distance of 16. The strict comparison keeps
     * the earlier child on a tie.
     */
    public static View findCenterView(LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        } else {
            View snapView = null;
            int minDistance = Integer.MAX_VALUE;
            int boxStart = helper.getStartAfterPadding();
            int boxEnd = helper.getTotalSpace();
            int boxCenter = boxEnd / 2 + boxStart;

            for(int index = 0; index < childCount; ++index) {
                View child = layoutManager.getChildAt(index);
                int start = helper.getDecoratedStart(child);
                int end = helper.getDecoratedMeasurement(child);
                int center = start + end / 2;
                int distance = Math.abs(boxCenter - center);
                if (distance < minDistance) {
                    minDistance = distance;
                    snapView = child;
                }
            }

            return snapView;
        }
    }

    /** A child's layout position, read from its layout params as LayoutManager.getPosition does. */
    private static int getPosition(View view) {
        return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
    }

    public SnapHelperCompat(int mode) {
        this.mode = mode;
    }

    /**
     * Returns {x, y} pixels from the target's centre to the centre of the padded area, with 0 on
     * an axis that cannot scroll. A child centred at 500 against a centre of 516 gives -16, so the
     * list scrolls 16 pixels toward its start and the child lands on the centre.
     */
    @Override
    public final int[] calculateDistanceToFinalSnap(LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        OrientationHelper helper;
        int start;
        int childCenter;
        int boxStart;
        if (layoutManager.canScrollHorizontally()) {
            helper = this.getHorizontalHelper(layoutManager);
            start = helper.getDecoratedStart(targetView);
            childCenter = helper.getDecoratedMeasurement(targetView) / 2 + start;
            boxStart = helper.getStartAfterPadding();
            out[0] = childCenter - (helper.getTotalSpace() / 2 + boxStart);
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            helper = this.getVerticalHelper(layoutManager);
            start = helper.getDecoratedStart(targetView);
            childCenter = helper.getDecoratedMeasurement(targetView) / 2 + start;
            boxStart = helper.getStartAfterPadding();
            out[1] = childCenter - (helper.getTotalSpace() / 2 + boxStart);
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Picks the child to snap to; returning null tells SnapHelper there is nothing to adjust.
     */
    @Override
    public View findSnapView(LayoutManager layoutManager) {
        switch (this.mode) {
            case 0:
                LinearLayoutManager linearLayoutManager;
                if (layoutManager instanceof LinearLayoutManager) {
                    linearLayoutManager = (LinearLayoutManager)layoutManager;
                } else {
                    linearLayoutManager = null;
                }

                View snapView;
                if (linearLayoutManager == null) {
                    // Other layout managers always use the centre child.
                    snapView = findCenterSnapView(layoutManager);
                } else {
                    // No snapping while the first or the last item is completely visible
                    int firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    // With 10 items, a first completely visible position of 0 means no snap, first
                    // 3 with last 9 also means no snap, and first 3 with last 6 snaps to the
                    // centre child.
                    if (firstVisiblePosition != 0) {
                        int lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                        if (lastVisiblePosition == linearLayoutManager.getItemCount() - 1) {
                            linearLayoutManager = null;
                        }
                    } else {
                        linearLayoutManager = null;
                    }
                    snapView = linearLayoutManager != null ? findCenterSnapView(layoutManager) : null;
                }

                return snapView;
            default:
                return findCenterSnapView(layoutManager);
        }
    }

    /**
     * Vertical scrolling wins when a manager can scroll both ways; a manager that scrolls neither
     * way gives null.
     */
    public final View findCenterSnapView(LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, this.getVerticalHelper(layoutManager));
        } else {
            return layoutManager.canScrollHorizontally() ? findCenterView(layoutManager, this.getHorizontalHelper(layoutManager)) : null;
        }
    }

    /**
     * Returns the adapter position a fling should settle on, or -1 so that SnapHelper starts no
     * fling snap.
     */
    @Override
    public int findTargetSnapPosition(LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetPosition = -1;
        switch (this.mode) {
            case 1:
                // Only velocityX is read in this mode, whatever the orientation, and -1 comes back
                // when no snap child is found.
                if (layoutManager instanceof ScrollVectorProvider) {
                    View snapView = this.findSnapView(layoutManager);
                    if (snapView != null) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)layoutManager;
                        // With first 5, last 8 and snap child 6, a velocityX of 1200 gives 8, a
                        // velocityX of 0 gives 6, and -1200 keeps 5.
                        targetPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                        int snapPosition = getPosition(snapView);
                        // A fling faster than 400 jumps to the last visible item, one faster than
                        // -400 backwards keeps the first visible one, and anything slower snaps.
                        if (velocityX > 400) {
                            targetPosition = lastPosition;
                        } else if (velocityX >= -400) {
                            targetPosition = snapPosition;
                        }
                    }
                }
                return targetPosition;
            default:
                // Each guard below returns -1: no ScrollVectorProvider, no items, no snap child
                // (as in mode 0 when an end item is fully shown), a child without a position, or
                // no direction vector.
                if (!(layoutManager instanceof ScrollVectorProvider)) {
                    return targetPosition;
                } else {
                    int itemCount = layoutManager.getItemCount();
                    if (itemCount == 0) {
                        return targetPosition;
                    } else {
                        View currentView = this.findSnapView(layoutManager);
                        if (currentView == null) {
                            return targetPosition;
                        } else {
                            int currentPosition = getPosition(currentView);
                            if (currentPosition == -1) {
                                return targetPosition;
                            } else {
                                ScrollVectorProvider vectorProvider = (ScrollVectorProvider)layoutManager;
                                int lastPosition = itemCount - 1;
                                // A negative component of the vector toward the last item means
                                // higher positions lie toward negative scroll on that axis, so the
                                // jump's sign is flipped to count in positions.
                                PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(lastPosition);
                                if (vectorForEnd == null) {
                                    return targetPosition;
                                } else {
                                    int deltaJump;
                                    int hDeltaJump;
                                    int vDeltaJump;
                                    if (layoutManager.canScrollHorizontally()) {
                                        hDeltaJump = this.computeSnapDistance(layoutManager, this.getHorizontalHelper(layoutManager), velocityX, 0);
                                        if (vectorForEnd.x < 0.0F) {
                                            hDeltaJump = -hDeltaJump;
                                        }
                                    } else {
                                        hDeltaJump = 0;
                                    }

                                    if (layoutManager.canScrollVertically()) {
                                        vDeltaJump = this.computeSnapDistance(layoutManager, this.getVerticalHelper(layoutManager), 0, velocityY);
                                        if (vectorForEnd.y < 0.0F) {
                                            vDeltaJump = -vDeltaJump;
                                        }
                                    } else {
                                        vDeltaJump = 0;
                                    }

                                    // When both axes can scroll, only the vertical jump is used.
                                    if (layoutManager.canScrollVertically()) {
                                        deltaJump = vDeltaJump;
                                    } else {
                                        deltaJump = hDeltaJump;
                                    }

                                    // A zero jump returns -1 rather than the current position.
                                    if (deltaJump == 0) {
                                        return targetPosition;
                                    } else {
                                        // The result is clamped to the item range: current 4 with
                                        // a jump of 3 and 6 items gives 7, returned as 5, and a
                                        // jump of -6 gives -2, returned as 0.
                                        targetPosition = deltaJump + currentPosition;
                                        if (targetPosition < 0) {
                                            targetPosition = 0;
                                        }

                                        return targetPosition >= itemCount ? lastPosition : targetPosition;
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /** Estimates how many items a fling with the given velocity travels. */
    public final int computeSnapDistance(LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
        // calculateScrollDistance gives the fling's total travel in pixels for each axis.
        int[] out = this.calculateScrollDistance(velocityX, velocityY);
        int count = layoutManager.getChildCount();
        float avg = 1.0F;
        // Average item size is the span from the start of the lowest-positioned child to the end
        // of the highest, divided by the positions it covers; children at positions 3 to 6
        // spanning 0 to 800 give 800 / 4 = 200.
        if (count != 0) {
            View firstChild = null;
            View lastChild = null;
            int maxPos = Integer.MIN_VALUE;
            int firstPos = Integer.MAX_VALUE;

            for(int index = 0; index < count; ++index) {
                View child = layoutManager.getChildAt(index);
                int position = getPosition(child);
                // Children reporting -1 are left out of both the minimum and the maximum.
                if (position != -1) {
                    if (position < firstPos) {
                        firstPos = position;
                        firstChild = child;
                    }

                    if (position > maxPos) {
                        maxPos = position;
                        lastChild = child;
                    }
                }
            }

            if (firstChild != null && lastChild != null) {
                int minStart = Math.min(helper.getDecoratedStart(firstChild), helper.getDecoratedStart(lastChild));
                int maxEnd = Math.max(helper.getDecoratedEnd(firstChild), helper.getDecoratedEnd(lastChild));
                int space = maxEnd - minStart;
                if (space != 0) {
                    avg = space * 1.0F / (maxPos - firstPos + 1);
                }
            }
        }

        // With no children or a zero span, avg stays 1 and the pixel distance itself is rounded
        // and returned; a travel of 1000 with avg 200 gives 5 items.
        if (avg <= 0.0F) {
            return 0;
        } else {
            int distance;
            // The axis with the longer travel decides; callers in this class pass zero velocity
            // for the other axis.
            if (Math.abs(out[0]) > Math.abs(out[1])) {
                distance = out[0];
            } else {
                distance = out[1];
            }

            return Math.round(distance / avg);
        }
    }

    /**
     * Reuses the cached horizontal helper while it belongs to this layout manager, and otherwise
     * creates one with orientation 0, horizontal.
     */
    public final OrientationHelper getHorizontalHelper(LayoutManager layoutManager) {
        OrientationHelper helper = this.horizontalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.horizontalHelper = OrientationHelper.createOrientationHelper(layoutManager, 0);
        }

        return (OrientationHelper)this.horizontalHelper;
    }

    /**
     * Same caching as getHorizontalHelper, with orientation 1, vertical.
     */
    public final OrientationHelper getVerticalHelper(LayoutManager layoutManager) {
        OrientationHelper helper = this.verticalHelper;
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            this.verticalHelper = OrientationHelper.createOrientationHelper(layoutManager, 1);
        }

        return (OrientationHelper)this.verticalHelper;
    }
}
