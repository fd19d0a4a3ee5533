/*
 * Binds a tab container feed item to a TabLayout paired with a ViewPager2 whose pages come from a
 * new TabsAdapter. Since holders are recycled, each bind first detaches the previous
 * TabLayoutMediator and clears the tab listeners and the tabs. It then adds one tab per TabData,
 * sets the adapter, and attaches a new mediator that takes the tab titles from the same list. The
 * mediator is the only state kept between binds; the other fields are dependencies passed on to
 * TabsAdapter.
 */
package app.discounts.feed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ListBinding;
import app.core.AppRoutes;
import app.discounts.ui.BaseViewHolder;
import app.discounts.ui.TabsAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.discounts.listener.FeedActionListener;
import location.LocationManager;
import com.google.android.material.tabs.TabLayoutMediator;
import app.remote.NotificationRegistrar;
import runnables.MultiTaskRunnable;

import com.google.android.material.tabs.TabLayout;
import com.torlarel.app.activity.NavigationActionHandler;
import com.torlarel.app.feed.model.TabContainer;
import com.torlarel.app.feed.model.TabData;
import com.torlarel.app.model.DiscountsFeedResponse;

import java.util.List;

public final class TabsViewHolder extends BaseViewHolder {
    public static final int VIEW_TYPE = 0;
    public final NavigationActionHandler activity;
    public final ListBinding binding;
    public final Button button;
    public final FeedActionListener actionHandler;
    public final LocationManager locationManager;
    public final NotificationRegistrar rtService;
    /**
     * Null until the first bind; kept so the next bind can detach it before building a new one.
     */
    private TabLayoutMediator tabLayoutMediator;

    public TabsViewHolder(ListBinding binding, FeedActionListener feedActionListener, NavigationActionHandler navigationActionHandler, LocationManager locationManager, NotificationRegistrar rtService, Button button) {
        super((LinearLayout) binding.rootGroup);
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(rtService, "rtService");
        this.binding = binding;
        this.actionHandler = feedActionListener;
        this.activity = navigationActionHandler;
        this.locationManager = locationManager;
        this.rtService = rtService;
        this.button = button;
    }

    @Override
    public final void bind(Object o) {
        DiscountsFeedResponse.FeedItem feedItem = (DiscountsFeedResponse.FeedItem) o;
        List<TabData> tabs = feedItem.tabContainer.getTabs();
        ListBinding listBinding = this.binding;
        if (this.tabLayoutMediator != null) {
            // Detaching first stops the old mediator from linking the pager to tabs of the
            // previous item.
            this.tabLayoutMediator.detach();
        }
        ((TabLayout) listBinding.contentView).clearOnTabSelectedListeners();
        // Swiping between pages follows the container's swipeable flag; tab selection through the
        // mediator still changes the page.
        TabLayout tabLayout = (TabLayout) listBinding.contentView;
        tabLayout.removeAllTabs();
        ((ViewPager2) listBinding.extraView).setUserInputEnabled(feedItem.tabContainer.getSwipeable());
        TabContainer tabContainer = feedItem.tabContainer;
        Intrinsics.checkNotNullExpressionValue(tabContainer, "tabContainer");
        TabsAdapter tabsAdapter = new TabsAdapter(tabContainer, this.activity, this.actionHandler, this.locationManager, this.rtService, this.button);
        ((LinearLayout) listBinding.rootGroup).setClipToOutline(true);
        tabLayout.setTabTextColors(ColorStateList.valueOf(Color.parseColor(AppRoutes.primaryColor)));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(AppRoutes.primaryColor));
        // Each tab is selected as it is added if its flag says so. After the loop the adapter is
        // set, a MultiTaskRunnable is posted to run on the pager's message queue after this bind
        // returns, and up to three pages on each side of the current one are kept alive.
        for (TabData next : tabs) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(next.getTitle());
            tabLayout.addTab(tab, next.getSelected());
        }
        ((ViewPager2) listBinding.extraView).setAdapter(tabsAdapter);
        ((ViewPager2) listBinding.extraView).post(new MultiTaskRunnable(11, tabsAdapter));
        ((ViewPager2) listBinding.extraView).setOffscreenPageLimit(3);
        ViewPager2 viewPager2 = (ViewPager2) listBinding.extraView;
        // The lambda captures this bind's tab list, so a pager position at or beyond the list size
        // would throw.
        TabLayoutMediator.TabConfigurationStrategy tabTitleStrategy = (tab, position) -> tab.setText(tabs.get(position).getTitle());
        this.tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, tabTitleStrategy);
        // attach() rebuilds the tabs from the pager adapter through the strategy above, replacing
        // the tabs added in the loop.
        this.tabLayoutMediator.attach();
    }
}
