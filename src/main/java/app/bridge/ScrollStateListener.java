package app.bridge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlarel.app.fragment.StoreListFragment;

import kotlin.jvm.internal.Intrinsics;
import com.torlarel.app.fragment.StoreListCallback;
import app.remote.NotificationRegistrar;
import app.remote.TorlarelApi;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

/**
 * Scroll callback whose behavior depends on type: 0 and 1 update a row shadow or divider, 2 pages
 * the store list; other types do nothing.
 */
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
                // The separator shows only while more content remains to the right.
                view.setVisibility(storeViewHolder.binding.photosList.canScrollHorizontally(1) ? 0 : 4);
                return;
            case 1:
                app.list2.StoreViewHolder rowHolder = (app.list2.StoreViewHolder) this.target;
                rowHolder.divider.setVisibility(rowHolder.gasList.canScrollHorizontally(1) ? 0 : 4);
                return;
            case 2:
                StoreListFragment storeListFragment = (StoreListFragment) this.target;
                int itemCount = storeListFragment.layoutManager.getItemCount();
                int lastVisible = storeListFragment.layoutManager.findLastVisibleItemPosition();
                // Loads the next page only near the end of the list, when no load is pending and
                // at least one full page of 30 is already held.
                if (!storeListFragment.loadPending && itemCount <= lastVisible + 1 && storeListFragment.stores.size() >= 30) {
                    if (storeListFragment.listType.equalsIgnoreCase("Nearby")) {
                        Object[] logArgs = new Object[0];
                        tracking.AppTracker.logger.getClass();
                        com.bumptech.glide.load.data.l_2.m(logArgs);
                        storeListFragment.storeService.getClass();
                        TorlarelApi torlarelApi = NotificationRegistrar.rtService;
                        if (torlarelApi != null) {
                            // The offset is the current store count, so each request continues
                            // where the list ends.
                            torlarelApi.lookupStores((float) storeListFragment.currentLocation.getLatitude(), (float) storeListFragment.currentLocation.getLongitude(), 30, storeListFragment.stores.size(), "", "", null, 0, false, storeListFragment.searchQuery).enqueue(new StoreListCallback(13, storeListFragment));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("rtService");
                            throw null;
                        }
                    } else {
                        storeListFragment.loadFavorites();
                    }
                    // Set after the request starts; the callback is expected to clear it so the
                    // next page can load.
                    storeListFragment.loadPending = true;
                    return;
                }
                return;
            default:
                // Other types were androidx RecyclerView's own FastScroller listener (merged in
                // here); the real RecyclerView library runs that itself and no caller builds one.
                return;
        }
    }
}
