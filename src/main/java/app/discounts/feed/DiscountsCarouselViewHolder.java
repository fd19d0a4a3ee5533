/*
 * Binds a feed item into a nested list drawn over the primary_circle_outline background. Each bind
 * builds a fresh MixedItemAdapter from the item's element, a new layout manager and a new divider
 * for binding.recyclerRoot, so a reused holder shows only the latest item's entries.
 */
package app.discounts.feed;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.MixedItemAdapter;
import app.core.DividerDecoration;
import app.discounts.ui.BaseViewHolder;
import app.discounts.listener.FeedActionListener;
import app.ui.binding.RecyclerListBinding;

import com.torlarel.app.R;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class DiscountsCarouselViewHolder extends BaseViewHolder {

    public static final int FLAG_NONE;
    public final RecyclerListBinding binding;
    public final FeedActionListener listener;
    /**
     * When true, bind pads binding.recyclerView on all four sides by the padding_m dimension; when
     * false, bind leaves its padding untouched.
     */
    public final boolean withPadding;

    static {
        FLAG_NONE = 0;
    }

    public DiscountsCarouselViewHolder(RecyclerListBinding binding, FeedActionListener listener, boolean withPadding) {
        super(binding.recyclerView);
        this.binding = binding;
        this.listener = listener;
        this.withPadding = withPadding;
    }

    @Override
    public void bind(Object item) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) item;
        if (withPadding) {
            View recyclerView = binding.recyclerView;
            // getDimension returns a float in pixels and the cast truncates it, so 24.75 px
            // becomes 24.
            int padding = (int) itemView.getContext().getResources().getDimension(R.dimen.padding_m);
            recyclerView.setPadding(padding, padding, padding, padding);
        }
        binding.recyclerView.setBackgroundResource(R.drawable.primary_circle_outline);

        // Create Adapter
        MixedItemAdapter adapterRecycler = new MixedItemAdapter(feedItem.element, listener);

        Drawable divider = itemView.getContext().getDrawable(R.drawable.divider);
        // A fresh decoration is added on every bind, replacing any divider from an earlier bind.
        DividerDecoration itemDecoration = new DividerDecoration(divider);
        // The loop walks from the last index down, so removing a decoration does not shift the
        // indices still to be visited; only DividerDecoration instances are removed and other
        // decorations stay.
        for (int i = binding.recyclerRoot.getItemDecorationCount() - 1; i >= 0; i--) {
            if (binding.recyclerRoot.getItemDecorationAt(i) instanceof DividerDecoration) {
                binding.recyclerRoot.removeItemDecorationAt(i);
            }
        }
        // Set Divider
        binding.recyclerRoot.addItemDecoration(itemDecoration);

        // Returning false from canScrollVertically stops the nested list from scrolling vertically
        // on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.recyclerView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        RecyclerView.ItemAnimator itemAnimator = binding.recyclerRoot.getItemAnimator();
        if (itemAnimator != null) {
            // A zero change duration makes change animations finish at once, so updated rows do
            // not animate when the adapter reports changes.
            itemAnimator.setChangeDuration(0L);
        }
        binding.recyclerRoot.setLayoutManager(linearLayoutManager);
        binding.recyclerRoot.setAdapter(adapterRecycler);
    }
}
