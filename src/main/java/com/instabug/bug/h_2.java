package com.instabug.bug;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Listener chosen by kind, under its shrunk name; target is what the kind works on. Kind 1:
 * window-insets listener of NavigationBaseActivity's main container, which is laid out under the
 * status bar: the container is padded back by the system bars' top and bottom insets. Kind 14:
 * the store list's row taps (StoreListFragment's StoreAdapter, ClickHandler2 kind 9): d opens the
 * tapped store's details through the list's locationHelper. Kind 4: the offer details' comment screen (CommentFragment.bugReporter,
 * target the DiscountNavigator): a posted comment refreshes the discount feed so its comment shows. Kind 8:
 * the rewards screen's stats header (target the RewardsTabsFragment): a sub-header row follows its
 * route, the global icon opens the condensed loyalty card. Kind 10: the menu's rows (MenuFragment's
 * FeatureAdapter): the tapped feature opens over the menu. Kind 26: a comment's full-size image
 * (target the Dialog holding the ViewImageDialog): its dismiss closes the dialog. Kind 19: a tap on
 * a deals filter in the horizontal slider (target the HorizontalSliderItem): the slider centres
 * that filter. Other kinds are
 * added by the files that construct them.
 */
public class h_2 extends SubscriptionListener implements OnApplyWindowInsetsListener, rewards.RewardStatsCallback,
        com.torlarel.app.customView.horizontalSlider.SliderLayoutManager.OnItemSelectedListener,
        com.torlarel.app.dialog.ViewImageDialog.OnDismissListener, selection.ItemSelectionListener,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    public h_2(int kind, Object target) {
        super(kind, target);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (kind == 1) {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        }
        return insets;
    }

    public void d(com.torlarel.app.model.StoreDirectory storeDirectory) {
        if (kind == 14) {
            // The list's details callback (its store map screen, which shows the store in its sheet).
            ((com.torlarel.app.fragment.StoreListFragment) target).locationHelper.showStoreDetails(storeDirectory.getStoreData());
        }
    }

    /**
     * The loyalty feed's reward filter slider (TaskCallback, DealsFeedFragment's cards): kind 18
     * (target the kind-11 listener) passes the item settled in the slider's centre on; kind 11
     * (target the DealsFeedFragment) shows that filter's page.
     */
    @Override
    public void onItemSelected(int position) {
        if (kind == 18) {
            ((com.torlarel.app.customView.horizontalSlider.SliderLayoutManager.OnItemSelectedListener) target).onItemSelected(position);
        } else if (kind == 11) {
            com.torlarel.app.fragment.DealsFeedFragment fragment = (com.torlarel.app.fragment.DealsFeedFragment) target;
            if (fragment.viewPager.getAdapter() != null && position < fragment.viewPager.getAdapter().getCount()) {
                fragment.viewPager.setCurrentItem(position);
            }
        }
    }

    public void d(com.torlarel.app.model.Feature feature) {
        if (kind == 10) {
            androidx.fragment.app.Fragment menu = (androidx.fragment.app.Fragment) target;
            ((com.torlarel.app.activity.NavigationBaseActivity) menu.requireActivity()).openFeature(feature, app.core.Priority.SECONDARY);
        }
    }

    public void onCommentPosted() {
        if (kind == 4) {
            ((com.torlarel.app.activity.DiscountNavigator) target).activity.refreshDiscountFragment();
        }
    }

    @Override
    public void onItemClicked(com.torlarel.app.model.SubHeaderData subHeader) {
        if (kind == 8 && subHeader != null && subHeader.getRoute() != null) {
            ((com.torlarel.app.fragment.RewardsTabsFragment) target).host.activity.onRouteInfoSelected(subHeader);
        }
    }

    @Override
    public void onItemClicked(com.torlarel.app.listItem.RewardStatsItem item) {
        if (kind == 8) {
            ((com.torlarel.app.fragment.RewardsTabsFragment) target).host.activity.openScreen(app.core.Screen.CONDENSED_LOYALTY_CARD);
        }
    }

    @Override
    public void onDismiss() {
        if (kind == 26) {
            ((android.app.Dialog) target).dismiss();
        }
    }

    @Override
    public void onItemSelected(Object item) {
        if (kind == 19) {
            com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem slider = (com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem) target;
            androidx.recyclerview.widget.RecyclerView.Adapter adapter = slider.recyclerView.getAdapter();
            if (adapter instanceof app.list2.OptionAdapter) {
                int index = ((java.util.List) ((app.list2.OptionAdapter) adapter).first).indexOf(item);
                if (index >= 0) {
                    slider.setIndex(index);
                }
            }
        }
    }

    /** Kind 25: the inbox's pull to refresh (target the inbox.InboxFragment) loads the notifications again. */
    @Override
    public void onRefresh() {
        if (kind == 25) {
            ((inbox.InboxFragment) target).reload();
        }
    }
}
