/*
 * Reacts to RecyclerView scrolls in four ways chosen by type, with target cast to match. Types 0
 * and 1 show a row's divider only while its horizontal gas list can still scroll forward. Type 2
 * requests the next page of stores for StoreListFragment once the last row comes into view. Any
 * other type recomputes the scroll-derived fields of a FastScrollerState and calls its g method
 * depending on the result.
 */
package app.bridge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.fragment.StoreListFragment;

import kotlin.jvm.internal.Intrinsics;
import com.torlarel.app.fragment.StoreListCallback;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;
import e4.FastScrollerState;

public final class ScrollStateListener extends OnScrollListener {
    public final Object target;
    public final int type;

    public ScrollStateListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                StoreViewHolder storeViewHolder = (StoreViewHolder) this.target;
                View view = storeViewHolder.binding.sideDivider;
                Intrinsics.checkNotNullExpressionValue(view, "verticalSeparatorShadow");
                // canScrollHorizontally(1) stays true until the list reaches its end, so the
                // divider disappears once the last item is fully shown.
                view.setVisibility(storeViewHolder.binding.photosList.canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
                return;
            case 1:
                app.list2.StoreViewHolder rowHolder = (app.list2.StoreViewHolder) this.target;
                rowHolder.divider.setVisibility(rowHolder.gasList.canScrollHorizontally(1) ? View.VISIBLE : View.INVISIBLE);
                return;
            case 2:
                StoreListFragment storeListFragment = (StoreListFragment) this.target;
                int itemCount = storeListFragment.layoutManager.getItemCount();
                int lastVisible = storeListFragment.layoutManager.findLastVisibleItemPosition();
                // Pages only when no request is pending, the last item is visible and at least one
                // full page of 30 stores is loaded; with 30 stores and last visible index 29, 30
                // <= 30 triggers a load.
                if (!storeListFragment.loadPending && itemCount <= lastVisible + 1 && storeListFragment.stores.size() >= 30) {
                    // Nearby lists request the next 30 stores at offset stores.size() around the
                    // current location and the search query; every other list type reloads
                    // favourites instead.
                    if (storeListFragment.listType.equalsIgnoreCase("Nearby")) {
                        Object[] logArgs = new Object[0];
                        tracking.AppTracker.logger.getClass();
                        com.bumptech.glide.load.data.l_2.m(logArgs);
                        storeListFragment.storeService.getClass();
                        TorlarelApi torlarelApi = NotificationRegistrar.rtService;
                        if (torlarelApi != null) {
                            torlarelApi.lookupStores((float) storeListFragment.currentLocation.getLatitude(), (float) storeListFragment.currentLocation.getLongitude(), 30, storeListFragment.stores.size(), "", "", null, 0, false, storeListFragment.searchQuery).enqueue(new StoreListCallback(13, storeListFragment));
                        } else {
                            // An unset rtService throws UninitializedPropertyAccessException, the
                            // same error a Kotlin lateinit access gives.
                            Intrinsics.throwUninitializedPropertyAccessException("rtService");
                            throw null;
                        }
                    } else {
                        storeListFragment.loadFavorites();
                    }
                    // Set after either request, so further scrolls send no new request while the
                    // flag stays true.
                    storeListFragment.loadPending = true;
                    return;
                }
                return;
            default:
                FastScrollerState fastScroller = (FastScrollerState) this.target;
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                int computeVerticalScrollRange = fastScroller.s.computeVerticalScrollRange();
                int height = fastScroller.r;
                int minRange = fastScroller.a;
                // t becomes true only when the vertical range exceeds height and height is at
                // least minRange; u is computed the same way horizontally with width.
                fastScroller.t = computeVerticalScrollRange - height > 0 && height >= minRange;
                int computeHorizontalScrollRange = fastScroller.s.computeHorizontalScrollRange();
                int width = fastScroller.q;
                boolean needsHorizontal = computeHorizontalScrollRange - width > 0 && width >= minRange;
                fastScroller.u = needsHorizontal;
                boolean needsVertical = fastScroller.t;
                // With neither t nor u set, g(0) is called only when v is not already 0.
                if (!needsVertical && !needsHorizontal) {
                    if (fastScroller.v != 0) {
                        fastScroller.g(0);
                        return;
                    }
                    return;
                }
                if (needsVertical) {
                    float verticalOffset = computeVerticalScrollOffset;
                    float verticalExtent = height;
                    // Worked example: range 2000, height 500, offset 750 gives l = (250 + 750) *
                    // 500 / 2000 = 250 and k = min(500, 250000 / 2000) = 125.
                    fastScroller.l = (int) (((verticalExtent / 2.0f) + verticalOffset) * verticalExtent / computeVerticalScrollRange);
                    fastScroller.k = Math.min(height, (height * height) / computeVerticalScrollRange);
                }
                if (fastScroller.u) {
                    float horizontalOffset = computeHorizontalScrollOffset;
                    float horizontalExtent = width;
                    fastScroller.o = (int) (((horizontalExtent / 2.0f) + horizontalOffset) * horizontalExtent / computeHorizontalScrollRange);
                    fastScroller.n = Math.min(width, (width * width) / computeHorizontalScrollRange);
                }
                int state = fastScroller.v;
                // g(1) is called only when v is 0 or 1; any other value of v is left unchanged.
                if (state == 0 || state == 1) {
                    fastScroller.g(1);
                    return;
                }
                return;
        }
    }
}
