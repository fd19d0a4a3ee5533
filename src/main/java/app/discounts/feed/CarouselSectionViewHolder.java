/*
 * Shows a feed section as a six-span grid of child feed items. The constructor builds one nested
 * DiscountsFeedAdapter and attaches it once. Each bind hands that adapter the element's component
 * list and removes the RecyclerView's earlier decorations. It then installs a new
 * GridLayoutManager, whose span sizes come from ColumnSpanLookup, plus a divider and an
 * ItemSpacingDecoration. Both helper classes look items up by position in this holder's adapter
 * list, so they depend on that list matching the grid's children.
 */
package app.discounts.feed;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerListBinding;
import app.core.FeedItemDividerDecoration;
import app.discounts.ui.BaseViewHolder;
import app.discounts.ui.DiscountsFeedAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;
import location.LocationManager;
import app.remote.NotificationRegistrar;

import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

public final class CarouselSectionViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    /**
     * Built once per holder and reused across binds; ColumnSpanLookup and ItemSpacingDecoration
     * read its current list to find the item at a grid position.
     */
    public final DiscountsFeedAdapter adapter;
    public final RecyclerListBinding binding;

    public CarouselSectionViewHolder(RecyclerListBinding recyclerListBinding, FeedActionListener feedActionListener, NavigationActionHandler navigationActionHandler, LocationManager locationManager, NotificationRegistrar rtService, Button button) {
        super(recyclerListBinding.getRoot());
        // Only the location manager and the service are checked for null; the listener, handler
        // and button are passed on to the adapter as given.
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(rtService, "rtService");
        this.binding = recyclerListBinding;
        this.adapter = new DiscountsFeedAdapter(navigationActionHandler, feedActionListener, locationManager, rtService, true, null, button, 32);
        recyclerListBinding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public final void bind(Object o) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) o;
        RecyclerListBinding recyclerListBinding = this.binding;
        recyclerListBinding.getRoot().setBackgroundResource(2131230878);
        RecyclerView recyclerRoot = recyclerListBinding.recyclerView;
        // Decorations are removed from the last index down, so each removal leaves the lower
        // indices valid; without this, the decorations added by earlier binds would pile up on a
        // recycled holder. Example: with 2 decorations it removes index 1, then index 0.
        if (recyclerRoot.getItemDecorationCount() > 0) {
            for (int itemDecorationCount = recyclerRoot.getItemDecorationCount() - 1; -1 < itemDecorationCount; itemDecorationCount--) {
                // The count is read again before each removal; because the index falls by one as
                // the count falls by one, the index is always the last valid one.
                int itemDecorationCount2 = recyclerRoot.getItemDecorationCount();
                if (itemDecorationCount < 0 || itemDecorationCount >= itemDecorationCount2) {
                    throw new IndexOutOfBoundsException(itemDecorationCount + " is an invalid index for size " + itemDecorationCount2);
                }
                int itemDecorationCount3 = recyclerRoot.getItemDecorationCount();
                if (itemDecorationCount < 0 || itemDecorationCount >= itemDecorationCount3) {
                    throw new IndexOutOfBoundsException(itemDecorationCount + " is an invalid index for size " + itemDecorationCount3);
                }
                recyclerRoot.removeItemDecorationAt(itemDecorationCount);
            }
        }
        List<DiscountsFeedResponse.FeedItem> components = feedItem.element.getComponents();
        this.adapter.submitList(components);
        View root = recyclerListBinding.getRoot();
        root.setClipToOutline(true);
        // A new manager is built on each bind; its 6 spans match the 6 that ColumnSpanLookup and
        // ItemSpacingDecoration divide by.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.itemView.getContext(), 6);
        gridLayoutManager.setSpanSizeLookup(new ColumnSpanLookup(this));
        Context context = root.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The divider is added before the spacing decoration, so after this bind the divider sits
        // at index 0 and ItemSpacingDecoration at index 1.
        recyclerRoot.addItemDecoration(new FeedItemDividerDecoration(context, feedItem));
        recyclerRoot.setLayoutManager(gridLayoutManager);
        // The spacing decoration gets the same manager that was just set, so the span sizes and
        // indices it reads are those of the live layout.
        recyclerRoot.addItemDecoration(new ItemSpacingDecoration(gridLayoutManager, this));
    }
}
