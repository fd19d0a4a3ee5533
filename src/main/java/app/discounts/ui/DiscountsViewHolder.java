/*
 * Holds a recycler list row for a TabsAdapter and builds its own DiscountsFeedAdapter from the tab
 * adapter's activity, listener, location manager, service and button. DiscountSpanSizeLookup and
 * DiscountItemDecoration read positions from that adapter's current list.
 */
package app.discounts.ui;

import app.ui.binding.RecyclerListBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class DiscountsViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerListBinding binding;
    public final DiscountsFeedAdapter innerAdapter;

    public DiscountsViewHolder(TabsAdapter tabsAdapter, RecyclerListBinding recyclerListBinding) {
        super(recyclerListBinding.recyclerView);
        this.binding = recyclerListBinding;
        this.innerAdapter = new DiscountsFeedAdapter(tabsAdapter.activity, tabsAdapter.listener, tabsAdapter.locationManager, tabsAdapter.rtService, false, null, tabsAdapter.button, 32);
    }
}
