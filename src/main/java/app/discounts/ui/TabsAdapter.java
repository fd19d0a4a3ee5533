/*
 * Adapter for pages of tabs, one page per entry in the tab container's list, so the item count
 * follows that list's size. Each page is a DiscountsViewHolder wrapped around an inflated
 * RecyclerView. Binding a page hands the tab's items to the holder's inner ListAdapter and lays
 * them out on a fresh 6-span grid, with span sizes from TabSpanSizeLookup. The activity, listener,
 * location manager, registrar and button are kept as fields, and each holder receives the adapter
 * itself when created.
 */
package app.discounts.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.discounts.listener.FeedActionListener;
import app.remote.NotificationRegistrar;
import app.ui.binding.RecyclerListBinding;
import location.LocationManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.feed.model.TabContainer;
import com.torlarel.app.feed.model.TabData;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

public final class TabsAdapter extends RecyclerView.Adapter {
    public final TabContainer tabContainer;
    public final NavigationActionHandler activity;
    public final FeedActionListener listener;
    public final LocationManager locationManager;
    public final NotificationRegistrar rtService;
    public final Button button;

    public TabsAdapter(TabContainer tabContainer, NavigationActionHandler activity, FeedActionListener listener,
            LocationManager locationManager, NotificationRegistrar rtService, Button button) {
        super();
        this.tabContainer = tabContainer;
        this.activity = activity;
        this.listener = listener;
        this.locationManager = locationManager;
        this.rtService = rtService;
        this.button = button;
    }

    @Override
    public final int getItemCount() {
        return tabContainer.getTabs().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DiscountsViewHolder holder = (DiscountsViewHolder) viewHolder;
        // The tab entry is cast to TabData, so an entry of any other type fails here with a
        // ClassCastException.
        TabData data = (TabData) tabContainer.getTabs().get(position);
        List<DiscountsFeedResponse.FeedItem> items = data.getItems();
        ListAdapter adapter = holder.innerAdapter;
        // submitList lets the ListAdapter diff the new items against the list it already holds
        // when a page is rebound.
        adapter.submitList(items);
        RecyclerListBinding binding = holder.binding;
        binding.recyclerRoot.setClipToOutline(true);
        // A new layout manager with 6 spans is built on every bind, and TabSpanSizeLookup decides
        // how many of the 6 spans each item takes.
        GridLayoutManager manager = new GridLayoutManager(holder.itemView.getContext(), 6);
        manager.setSpanSizeLookup(new TabSpanSizeLookup(holder));
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The scroll listener from an earlier bind is removed before a new one is added, so a
        // recycled page keeps a single listener.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            // Iterating from the last index down means removing index i never shifts a decoration
            // that has not been checked yet.
            if (recyclerView.getItemDecorationAt(i) instanceof TabScrollListener) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(new TabScrollListener(manager, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131558667, parent, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) view;
        // The same RecyclerView serves as both the binding's root and its list.
        RecyclerListBinding binding = new RecyclerListBinding(recyclerView, recyclerView, 1);
        return new DiscountsViewHolder(this, binding);
    }
}
