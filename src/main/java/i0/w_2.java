package i0;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A lazy list's state (shrunk name of Compose's LazyListState; from app.tasks2.LambdaTask kind 8
 * and app.chat.sync.LambdaDispatcher kind 24, its scroll consumer): d the scroll position (its e
 * the nearest-range state), e the latest measure result, c the approach (post-lookahead) result,
 * b whether a lookahead pass happened, g the scroll still to be consumed, u invalidated to place
 * again, j the layout node remeasured when a scroll cannot be applied without measuring;
 * c()/a() whether it can scroll forward/backward.
 */
public final class w_2 {
    /** The scroll position (Compose's LazyListScrollPosition): e its nearest-range state. */
    public static final class ScrollPosition {
        public final j0.z_2 e;

        public ScrollPosition(int firstVisibleItem) {
            this.e = new j0.z_2(firstVisibleItem, 30, 100);
        }
    }

    public final ScrollPosition d;
    public final MutableState e;
    public LazyListMeasureResult c;
    public boolean b;
    public float g;
    public final MutableState u = SnapshotStateKt.mutableStateOf(kotlin.Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
    public i1.C_2 j;
    public boolean canScrollForward;
    public boolean canScrollBackward;
    public float lastPrefetchDelta;

    public w_2(int firstVisibleItem, LazyListMeasureResult initialResult) {
        this.d = new ScrollPosition(firstVisibleItem);
        this.e = SnapshotStateKt.mutableStateOf(initialResult, SnapshotStateKt.neverEqualPolicy());
    }

    public boolean c() {
        return canScrollForward;
    }

    public boolean a() {
        return canScrollBackward;
    }

    /** The latest measure result. */
    public LazyListMeasureResult g() {
        return (LazyListMeasureResult) e.getValue();
    }

    /** Takes a measure result as the list's current one (the approach result once a lookahead pass happened). */
    public void f(LazyListMeasureResult result, boolean isLookingAhead, boolean visibleItemsStayedTheSame) {
        if (!isLookingAhead && b) {
            c = result;
        } else {
            if (isLookingAhead) {
                b = true;
            }
            e.setValue(result);
            g -= result.consumedScroll;
        }
    }

    /** Tells prefetching how far the list scrolled (the scroll is recorded for it). */
    public void h(float delta, LazyListMeasureResult result) {
        lastPrefetchDelta = delta;
    }
}
