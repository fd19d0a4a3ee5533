/*
 * Binds a carousel feed item. It shows a title, a link-copy text that can be clicked, and a nested
 * RecyclerView that gets a new CarouselAdapter on every bind. When the item's carousel function is
 * "auto", the list gets a touch listener, a SmoothScrollLinearLayoutManager and an AutoScrollTask,
 * posted on a main-looper Handler with a 1200 ms delay. For any other value the fling listener is
 * cleared and a SnapHelperCompat is attached instead. AutoScrollTask reaches the list through this
 * holder's binding.
 */
package app.discounts.feed;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ThumbnailItemBinding;
import app.core.AppRoutes;
import app.core.SnapHelperCompat;
import app.discounts.ui.BaseViewHolder;
import app.discounts.ui.CarouselAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;
import util.DensityUtils;

import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.customView.SmoothScrollLinearLayoutManager;
import com.torlarel.app.fragment.MultiTouchListener;
import com.torlarel.app.fragment.SwitchClickListener;
import com.torlarel.app.model.DiscountsFeedResponse;

public final class CarouselViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final NavigationActionHandler activity;
    public final ThumbnailItemBinding binding;
    public final FeedActionListener actionHandler;

    /**
     * The link text colour is set once here from AppRoutes.primaryColor; Color.parseColor throws
     * if that string is not a colour it can read.
     */
    public CarouselViewHolder(ThumbnailItemBinding thumbnailItemBinding, NavigationActionHandler navigationActionHandler, FeedActionListener feedActionListener) {
        super((RelativeLayout) thumbnailItemBinding.titleView);
        this.binding = thumbnailItemBinding;
        this.activity = navigationActionHandler;
        this.actionHandler = feedActionListener;
        ((TextView) thumbnailItemBinding.container).setTextColor(Color.parseColor(AppRoutes.primaryColor));
    }

    @Override
    public final void bind(Object o) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) o;
        CarouselAdapter carouselAdapter = new CarouselAdapter(feedItem, this.activity, this.actionHandler);
        String carouselTitle = feedItem.carouselInfo.carouselTitle;
        // A null or empty title hides the title view with GONE, so it takes no space.
        ThumbnailItemBinding thumbnailItemBinding = this.binding;
        ((TextView) thumbnailItemBinding.iconView).setVisibility(carouselTitle == null || carouselTitle.length() == 0 ? View.GONE : View.VISIBLE);
        ((TextView) thumbnailItemBinding.iconView).setText(feedItem.carouselInfo.carouselTitle);
        TextView textView2 = (TextView) thumbnailItemBinding.container;
        String carouselLinkCopy = feedItem.carouselInfo.carouselLinkCopy;
        // The link text uses INVISIBLE rather than GONE, so an empty link still keeps its space in
        // the row.
        textView2.setVisibility(carouselLinkCopy == null || carouselLinkCopy.length() == 0 ? View.INVISIBLE : View.VISIBLE);
        textView2.setText(feedItem.carouselInfo.carouselLinkCopy);
        // Intrinsics.areEqual accepts null, so a missing function value simply counts as not
        // "auto".
        boolean autoScroll = Intrinsics.areEqual(feedItem.carouselInfo.carouselFunction, "auto");
        RecyclerView recyclerView = (RecyclerView) thumbnailItemBinding.subtitleView;
        View root = (RelativeLayout) thumbnailItemBinding.titleView;
        if (autoScroll) {
            recyclerView.setOnTouchListener(new MultiTouchListener(1, this));
            recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(root.getContext(), 0, false));
            recyclerView.setHasFixedSize(true);
            Looper mainLooper = Looper.getMainLooper();
            Handler handler = new Handler(mainLooper);
            // Each auto bind posts a new task on a new Handler. The first step comes 1200 ms
            // later, after the adapter below has already been attached.
            handler.postDelayed(new AutoScrollTask(carouselAdapter, this, handler), 1200);
        } else {
            recyclerView.setOnFlingListener(null);
            new SnapHelperCompat(0).attachToRecyclerView(recyclerView);
        }
        // Right padding is 16 dp and bottom padding 8 dp, converted to pixels with the root's
        // context; left and top padding are zero.
        recyclerView.setPadding(0, 0, (int) DensityUtils.dpToPx(16, root.getContext()), (int) DensityUtils.dpToPx(8, root.getContext()));
        recyclerView.setAdapter(carouselAdapter);
        // Created on each bind, so the click listener carries the current feed item.
        textView2.setOnClickListener(new SwitchClickListener(this, 6, feedItem));
    }
}
